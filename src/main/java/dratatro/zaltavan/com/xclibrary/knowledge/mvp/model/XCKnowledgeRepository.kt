/*
 * Empty model for the knowledge screen: it keeps the repository manager but makes no requests.
 */
package dratatro.zaltavan.com.xclibrary.knowledge.mvp.model

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

class XCKnowledgeRepository(private val mManager: IRepositoryManager) : IModel {

    override fun onDestroy() {
    }
}
