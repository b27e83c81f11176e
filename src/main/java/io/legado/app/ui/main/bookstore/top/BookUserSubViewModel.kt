/*
 * Loads one page of user list data for a key through WebBook and publishes it. A result with
 * status 1 goes to booksData and advances page, while a bad status or a request error shows a
 * toast and posts a message to errorLiveData. initData runs getUserList inside execute, and calls
 * share the page counter, so each successful call asks for the next page.
 */
package io.legado.app.ui.main.bookstore.top

import android.app.Application

import androidx.lifecycle.MutableLiveData

import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.TopBookUser
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.msg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookUserSubViewModel(application: Application) : BaseViewModel(application) {
    var webBook: WebBook? = WebBook(BookSource())
    /**
     * Starts at 1 and rises only after a status-1 result, so a failed call asks for the same page
     * again next time.
     */
    var page = 1

    val booksData = MutableLiveData<TopBookUser>()
    val errorLiveData = MutableLiveData<String>()
    fun initData(key: String) {
        execute {
            getUserList(key)
        }
    }

    fun getUserList(key: String) {

        // If webBook is null, the whole chain is skipped and neither LiveData is updated.
        webBook?.getUserList(this, key, page)?.onSuccess {

            // Any status other than 1 counts as failure: its info goes to errorLiveData, nothing to
            // booksData.
            if (it.status != 1) {
                withContext(Dispatchers.Main) {
                    toastOnUi("获取数据失败")
                }
                errorLiveData.postValue(it.info)
            } else {
                booksData.postValue(it)
                page++
            }

        }?.onError {
            // A request failure posts the error's msg text rather than a server info string.
            toastOnUi("获取数据失败，请检查网络")
            errorLiveData.postValue(it.msg)
        }?.onFinally {

        }
    }
}
