/*
 * Fetches ranking-list pages through a WebBook built on an empty BookSource, sending results to
 * topList and failure messages to errorLiveData. initData starts the fetch inside execute. Each
 * successful load advances page, so repeated getTopList calls with the same ranking and period
 * walk through consecutive pages.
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

class TopShowMultiSubViewModel(application: Application): BaseViewModel(application) {

    var webBook: WebBook? = WebBook(BookSource())
    /**
     * Starts at 1 and grows only after a status-1 result, so a failed request leaves it unchanged
     * and the next call retries the same page.
     */
    var page = 1
    val topList = MutableLiveData<TopBookList>()
    val errorLiveData = MutableLiveData<String>()

    fun initData(ranking: String, period: String){
        execute {
            getTopList(ranking, period)
        }
    }

    fun getTopList(ranking: String, period: String){
        webBook?.getTopList(this, ranking, period, page)?.onSuccess {
            // Any status other than 1 counts as a failure: its info goes to errorLiveData, nothing
            // to topList.
            if (it.status != 1) {
                withContext(Dispatchers.Main) {
                    toastOnUi("获取数据失败")
                }
                errorLiveData.postValue(it.info)
            } else {
                topList.postValue(it)
                page++
            }
        }?.onError {
            toastOnUi("获取数据失败，请检查网络")
            errorLiveData.postValue(it.msg)
        }?.onFinally {

        }
    }

}
