/*
 * Contract for showing and hiding a loading dialog and for toasts, implemented by BaseActivity and
 * reached from BaseFragment.
 */
package com.nortanex.loveman.base;

public interface LoadingToastView {
    /**
     * 显示ProgressDialog Loading动画
     */
    public void showLoading();

    /**
     * 隐藏ProgressDialog Loading动画
     */
    public void hideLoading();

    /**
     * 显示Toast提示信息
     */
    public void showToast(int resId);

    public void showToast(String msg);

}
