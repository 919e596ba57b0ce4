// Replacement for MVPArt 2.x me.jessyan.art.mvp.IModel.
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
