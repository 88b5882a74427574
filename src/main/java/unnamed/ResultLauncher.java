package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * 结果执行器
 * */
public abstract class ResultLauncher<I> {


    /**
     * 执行
     *
     * @param input - 输入类型
     * */
    public void launch(I input) {
        // Launches with no activity options.
        launch(input, null);
    }


    /**
     * 执行
     *
     * @param input - 输入类型
     * @param options - 活动选项
     * */
    public abstract void launch(I input, ActivityOptionsCompat options);


    /**
     * 取消注册
     * */
    public abstract void unregister();


    /**
     * 获取协议
     * */
    public abstract ActivityResultContract<I, ?> getContract();

}
