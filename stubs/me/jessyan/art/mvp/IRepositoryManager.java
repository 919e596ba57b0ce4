// Replacement for MVPArt 2.x me.jessyan.art.mvp.IRepositoryManager.
package me.jessyan.art.mvp;

public interface IRepositoryManager {
    <T> T createRetrofitService(Class<T> service);

    <T extends IModel> T createRepository(Class<T> repository);
}
