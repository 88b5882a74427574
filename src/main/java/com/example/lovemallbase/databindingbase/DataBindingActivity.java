/*
 * Base activity that builds a data-bound content view from the BindingConfig a subclass supplies.
 * onCreate calls prepareData, then getBindingConfig, inflates that layout through DataBindingUtil,
 * binds the state view model and each extra parameter, and keeps the result in the public binding
 * field. onDestroy unbinds it and clears the field.
 */
package com.example.lovemallbase.databindingbase;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BindingConfig;

public abstract class DataBindingActivity extends AppCompatActivity {

    public ViewDataBinding binding;

    /**
     * 你需要的各种数据准备
     */
    public abstract void prepareData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prepareData runs before getBindingConfig, so a subclass can create there the objects its
        // config hands back.
        prepareData();

        BindingConfig bindingConfig = getBindingConfig();
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, bindingConfig.getLayout());
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setVariable(bindingConfig.getVmVariableId(), bindingConfig.getStateViewModel());

        SparseArray<Object> bindingParams = bindingConfig.getBindingParams();
        // Each SparseArray key is a binding variable id; pairs are set after the view model, so a
        // key equal to the view model's id would replace it.
        for (int i = 0, length = bindingParams.size(); i < length; i++) {
            int key = bindingParams.keyAt(i);
            Object value = bindingParams.valueAt(i);
            dataBinding.setVariable(key, value);
        }
        binding = dataBinding;
    }

    public abstract BindingConfig getBindingConfig();

     /**
     * 通过Activity的Application获得ViewModel工厂
     */
    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        ViewModelProvider.Factory factory = null;
        if(factory==null)
            factory=  ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
        return factory;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        binding = null;
    }
}
