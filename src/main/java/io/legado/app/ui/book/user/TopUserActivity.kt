/*
 * Shows the details of one list and its books. The id is read from the launching intent as "p1"
 * and passed to TopUserViewModel, whose booksData LiveData delivers a TopBookUserList. That result
 * fills the header views and the adapter's rows. Row taps come back through showBookInfo, which
 * opens SearchActivity.
 */
package io.legado.app.ui.book.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityTopUserBinding
import io.legado.app.model.webBook.TopBookUserList
import io.legado.app.model.webBook.TopBookUserListBook
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.widget.recycler.VerticalDivider
import io.legado.app.utils.TopUtils

class TopUserActivity : VMBaseActivity<ActivityTopUserBinding, TopUserViewModel>(),
    TopUserAdapter.CallBack {
    override val viewModel by viewModels<TopUserViewModel>()
    private lateinit var adapter: TopUserAdapter
    private lateinit var p1 : String

    override fun getViewBinding(): ActivityTopUserBinding {
        return ActivityTopUserBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("书单详情")
        // The extra is read as an Int and turned into a String, with 123456 used when the intent
        // has no "p1".
        p1 = intent.getIntExtra("p1",123456).toString()
        // This must run before the observer is attached, because upData uses the lateinit adapter.
        initRecyclerView()
        viewModel.booksData.observe(this) { value ->
            upData(value)
        }
        viewModel.initData(p1)
    }
    private fun initRecyclerView() {
        adapter = TopUserAdapter(this, this)
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
        binding.recyclerView.adapter = adapter
    }
    /**
     * Each emission replaces the list: clearing first keeps rows from an earlier result from
     * piling up. The count line uses BookList.size, so 12 books show as "共 12 本书".
     */
    private fun upData(books : TopBookUserList){
        binding.ivCover.load(TopUtils.getImg(books.data.Cover),name="name",author = "author")
        binding.tvTime.text = "更新时间 ${books.data.UpdateTime}"
        binding.tvInfo.text = "共 ${books.data.BookList.size} 本书"
        binding.tvName.text = books.data.Title
        binding.tvDesc.text = books.data.Description
        adapter.clearItems()
        adapter.addItems(books.data.BookList)
    }

    override fun showBookInfo(book: TopBookUserListBook) {
        val intent = Intent(this, SearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The search is started from the book's name alone, passed under "key".
        intent.putExtra("key", book.BookName)
        startActivity(intent)
    }

}
