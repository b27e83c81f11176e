/*
 * Fetches a paged top-book list through a replaceable WebBook and reports it via LiveData. Each
 * getTopList call requests the current page. A status-1 result goes to topList and advances the
 * page. Another status, or an error, goes to errorLiveData and leaves the page as it is.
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

class BookTopSubViewModel(application: Application) : BaseViewModel(application) {
    var webBook: WebBook? = WebBook(BookSource())
    val topList = MutableLiveData<TopBookList>()
    val errorLiveData = MutableLiveData<String>()

    /**
     * One-based; after page 1 loads successfully it becomes 2, so the next getTopList call fetches
     * page 2.
     */
    var page = 1

    fun initData(
        p1: String,
        p2: String,
    ) {
        execute {
            getTopList(p1, p2)
        }
    }

    fun getTopList(
        p1: String,
        p2: String,
    ) {
        // With webBook null, nothing is requested and neither LiveData changes.
        webBook?.let { webBook ->
            webBook.getTopList(this, p1, p2, page).let { coroutine ->
                coroutine.onSuccess {
                    // A status other than 1 means the list could not be loaded
                    if (it.status != 1) {
                        withContext(Dispatchers.Main) {
                            toastOnUi("获取数据失败")
                        }
                        errorLiveData.postValue(it.info)
                    } else {
                        topList.postValue(it)
                        page++
                    }
                }
                    .onError {
                        toastOnUi("获取数据失败，请检查网络")
                        errorLiveData.postValue(it.msg)
                    }
                    .onFinally { }
            }
        }
    }
}
