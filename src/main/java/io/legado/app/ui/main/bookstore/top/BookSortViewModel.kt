/*
 * Loads a paged ranking list through WebBook and publishes the outcome via LiveData. initData runs
 * getSortList inside execute; a status of 1 posts the TopBookList to sortList and advances page,
 * while any other status or a request error shows a toast and posts a message to errorLiveData.
 */
package io.legado.app.ui.main.bookstore.top

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.TopBookList
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookSortViewModel(application: Application) : BaseViewModel(application) {
    var webBook: WebBook? = WebBook(BookSource())
    /**
     * The next page to request; it starts at 1 and rises only after a status-1 response, so a
     * failed call asks for the same page again.
     */
    var page = 1

    val sortList = MutableLiveData<TopBookList>()     //榜单列表
    val errorLiveData = MutableLiveData<String>()   //获取数据错误

    fun initData(p1: String, p2: String) {
        execute {
            getSortList(p1, p2)
        }
    }

    fun getSortList(p1: String, p2: String) {

        webBook?.getSortList(this, p1, p2, page)
            ?.onSuccess { list ->
                if (list.status != 1) {
                    withContext(Dispatchers.Main) {
                        toastOnUi("获取数据失败")
                    }
                    errorLiveData.postValue(list.info)
                } else {
                    sortList.postValue(list)
                    page++
                }
            }?.onError {
                toastOnUi("获取数据失败，请检查网络")
                errorLiveData.postValue(it.msg)
            }?.onFinally {

            }
    }

}
