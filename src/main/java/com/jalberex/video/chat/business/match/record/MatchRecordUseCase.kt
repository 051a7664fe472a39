package com.jalberex.video.chat.business.match.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalberex.video.chat.vo.MatchRecordEntity
import com.jalberex.video.chat.vo.MatchRecordProfileEntity
import javax.inject.Inject
import unnamed.AppExecutors
import unnamed.MatchRecordRepository

/**
 * Loads the signed-in user's match records of one tab from the device, a page at a time: each
 * loaded page is handed on by [getRecordList], in turn. Whoever shows them sets
 * [PageInfo.hasMore]; [loadMore] asks for the next page only while it is set.
 */
class MatchRecordUseCase @Inject constructor(
    private val repository: MatchRecordRepository,
    private val appExecutors: AppExecutors,
) {
    class PageInfo {
        var pageIndex = 0
        var hasMore = true
    }

    val pageInfo = PageInfo()

    private var likeStatus = MatchRecordEntity.LIKE_STATUS_MATCHED

    private var loading = false

    private val recordList = MutableLiveData<List<MatchRecordProfileEntity>>()

    fun getRecordList(): LiveData<List<MatchRecordProfileEntity>> = recordList

    /** "mistake_both_like" is the missed records, any other status the matched ones; loads the first page. */
    fun setLoadStatus(status: String) {
        likeStatus = if (status == "mistake_both_like") {
            MatchRecordEntity.LIKE_STATUS_MISSED
        } else {
            MatchRecordEntity.LIKE_STATUS_MATCHED
        }
        pageInfo.hasMore = true
        load(0)
    }

    fun loadMore() {
        if (pageInfo.hasMore && !loading) {
            load(pageInfo.pageIndex + 1)
        }
    }

    private fun load(pageIndex: Int) {
        loading = true
        val status = likeStatus
        appExecutors.diskIO().execute {
            val page = repository.getProfilesPage(pageIndex, status)
            appExecutors.mainThread().execute {
                pageInfo.pageIndex = pageIndex
                loading = false
                recordList.value = page
            }
        }
    }
}
