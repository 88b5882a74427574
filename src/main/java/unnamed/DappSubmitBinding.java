/*
 * Gives code direct handles to the DApp submission form: thirteen text inputs, the back, next,
 * previous and submit controls, the two step containers, a scroll view, a logo image and two
 * spinners.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

/** The two-step DApp submission form (activity_submit_dapp). */
public abstract class DappSubmitBinding extends ViewsOnlyBinding {
    public final EditText etName;
    public final EditText etAccount;
    public final EditText etContact;
    public final EditText etLink;
    public final EditText etDescription;
    public final EditText etLastName;
    public final EditText etFirstName;
    public final EditText etEmail;
    public final EditText etPhone;
    public final EditText etCompany;
    public final EditText etTitle;
    public final EditText etCountry;
    public final EditText etRemark;
    /**
     * The four controls are typed as plain View, so code can set click listeners and visibility on
     * them, but anything more specific needs a cast.
     */
    public final View btnBack;
    public final View btnNext;
    public final View btnPrevious;
    public final View btnSubmit;
    /**
     * The two step containers are plain Views, and nothing here switches between them. Whichever
     * code holds the binding decides which step is visible.
     */
    public final View layoutStepOne;
    public final View layoutStepTwo;
    public final ScrollView scrollView;
    public final ImageView logo;
    public final Spinner spinnerChain;
    public final Spinner spinnerType;

    /**
     * Twenty-three view arguments follow the three base arguments, in the same order as the
     * fields. Thirteen of them share the EditText type, so swapping two of those still compiles
     * but wires the wrong input to the field.
     */
    protected DappSubmitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etName, EditText etAccount, EditText etContact, EditText etLink, EditText etDescription,
            EditText etLastName, EditText etFirstName, EditText etEmail, EditText etPhone, EditText etCompany,
            EditText etTitle, EditText etCountry, EditText etRemark, View btnBack, View btnNext,
            View btnPrevious, View btnSubmit, View layoutStepOne, View layoutStepTwo, ScrollView scrollView,
            ImageView logo, Spinner spinnerChain, Spinner spinnerType) {
        // The component, root and local field count go to the superclass first. Each view is then
        // stored unchanged in its matching field.
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.etAccount = etAccount;
        this.etContact = etContact;
        this.etLink = etLink;
        this.etDescription = etDescription;
        this.etLastName = etLastName;
        this.etFirstName = etFirstName;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etCompany = etCompany;
        this.etTitle = etTitle;
        this.etCountry = etCountry;
        this.etRemark = etRemark;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnSubmit = btnSubmit;
        this.layoutStepOne = layoutStepOne;
        this.layoutStepTwo = layoutStepTwo;
        this.scrollView = scrollView;
        this.logo = logo;
        this.spinnerChain = spinnerChain;
        this.spinnerType = spinnerType;
    }
}
