// Replacement for MVPArt 2.x me.jessyan.art.mvp.IPresenter.
package me.jessyan.art.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
