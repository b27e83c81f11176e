/*
 * Fetches a top-list page and a banner through a WebBook built on an empty BookSource and
 * publishes them as LiveData. initData starts both fetches in one execute block, list first. A
 * result is posted only when its status is 1, and any other status shows a failure toast. An error
 * shows a network toast and posts its message to errorLiveData.
 */
package io.legado.app.ui.main.bookstore.top

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.TopBanner
import io.legado.app.model.webBook.TopBookListPage
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookRecommandViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Nullable and reassignable; while null, both fetch methods do nothing.
     */
    var webBook: WebBook? = WebBook(BookSource())

    val bookListPage = MutableLiveData<TopBookListPage>()

    val bookBanner = MutableLiveData<TopBanner>()

    val errorLiveData = MutableLiveData<String>()

    fun initData() {
        execute {
            getTopListPage()
            getTopBanner()
        }
    }

    fun getTopListPage() {
        webBook?.getTopListPage(this)
            ?.onSuccess {
                // Any status other than 1 is a failure: the toast runs on Dispatchers.Main and the
                // page is not posted.
                if (it.status != 1) {
                    withContext(Dispatchers.Main) {
                        toastOnUi("获取数据失败")
                    }
                    return@onSuccess
                }
                bookListPage.postValue(it)
            }?.onError {
                toastOnUi("获取数据失败，请检查网络")
                errorLiveData.postValue(it.msg)
            }?.onFinally {

            }
    }

    fun getTopBanner() {
        webBook?.getTopBanner(this)
            ?.onSuccess {
                // Same status rule as getTopListPage, applied to the banner.
                if (it.status != 1) {
                    withContext(Dispatchers.Main) {
                        toastOnUi("获取数据失败")
                    }
                    return@onSuccess
                }
                bookBanner.postValue(it)
            }?.onError {
                toastOnUi("获取数据失败，请检查网络")
                errorLiveData.postValue(it.msg)
            }?.onFinally {

            }
    }

}
