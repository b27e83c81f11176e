/*
 * Loads ranking pages through a WebBook and publishes them as LiveData. initData runs getTopList
 * inside execute. A status of 1 posts the list to booksData and advances page, so the next call
 * asks for the following page. Any other status, or an error, shows a toast and posts a message to
 * errorLiveData.
 */
package io.legado.app.ui.book.explore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.TopBookList
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopShowViewModel(application: Application) : BaseViewModel(application) {

    var webBook: WebBook? = WebBook(BookSource())
    val booksData = MutableLiveData<TopBookList>()
    val errorLiveData = MutableLiveData<String>()
    /**
     * Starts at 1 and rises only after a successful fetch, so a failed request asks for the same
     * page again.
     */
    var page = 1


    fun initData(ranking: String, period: String) {
        execute {
            getTopList(ranking, period)
        }
    }


    fun getTopList(ranking: String, period: String) {
        webBook?.getTopList(this, ranking, period, page)
            ?.onSuccess {
                if (it.status == 1) {
                    booksData.postValue(it)
                    page++
                } else {
                    withContext(Dispatchers.Main) {
                        toastOnUi("获取数据失败")
                    }
                    errorLiveData.postValue(it.info)
                }
            }
            ?.onError {
                toastOnUi("获取数据失败，请检查网络")
                errorLiveData.postValue(it.msg)
            }
            ?.onFinally {

            }
    }

}
