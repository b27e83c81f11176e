/*
 * Fetches one list's details through a WebBook built on a default BookSource and publishes them
 * for the activity. initData runs getUserList inside execute. A result with status 1 is posted to
 * booksData, and any other status shows a toast. A failed request shows a toast and posts its
 * message to errorLiveData.
 */
package io.legado.app.ui.book.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.TopBookUserList
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopUserViewModel(application: Application) : BaseViewModel(application) {
    var webBook: WebBook? = WebBook(BookSource())
    val booksData = MutableLiveData<TopBookUserList>()
    val errorLiveData = MutableLiveData<String>()
    fun initData(p1 : String) {
        execute {
            getUserList(p1)
        }
    }
    fun getUserList(p1: String) {
        webBook?.getUserListDetail(this, p1)
            ?.onSuccess {
                // Only status 1 counts as success; otherwise nothing is posted and the screen
                // keeps what it showed.
                if(it.status != 1){
                    withContext(Dispatchers.Main){
                        toastOnUi("获取数据失败")
                    }
                }
                else {
                    // postValue allows setting from a background thread; observers receive the
                    // value on the main thread.
                    booksData.postValue(it)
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
