/*
 * Runs a bookstore search and reports it through two LiveData: the reply when its status is 1, the
 * failure's message when the request or parsing fails; other outcomes show a toast.
 */
package io.legado.app.ui.book.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.TopBookList
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchViewModel(application: Application) : BaseViewModel(application) {
    /**
     * BookSource() reads TopUtils.baseUrl here, once, so this view model keeps that server even if
     * the setting changes.
     */
    var webBook: WebBook? = WebBook(BookSource())
    val booksData = MutableLiveData<TopBookList>()
    val errorLiveData = MutableLiveData<String>()

    fun search(key: String) {
        execute {
            // execute only starts searchBook's own Coroutine, which does the request; its handlers
            // run on the main thread.
            webBook?.searchBook(this@SearchViewModel, key)
                ?.onSuccess {
                    if (it.status != 1) {
                        withContext(Dispatchers.Main) {
                            toastOnUi("获取数据失败")
                        }
                    } else {
                        booksData.postValue(it)
                    }
                }
                ?.onError {
                    toastOnUi("获取数据失败，请检查网络")
                    errorLiveData.postValue(it.msg)
                }
        }
    }
}
