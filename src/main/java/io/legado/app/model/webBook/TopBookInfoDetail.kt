/*
 * Holds a fuller book record than TopBookInfo, where every field except Id is nullable or has a
 * default, so only Id must be given.
 */
package io.legado.app.model.webBook

/**
 * Score and the count fields are optional Strings here, unlike the Float Score in TopBookInfo.
 */
data class TopBookInfoDetail(
    val Id: Long,
    val Name: String?=null,
    val Area: String?=null,
    val AreaCodde: String="",
    val Author: String="",
    val Img: String="",
    val HostKey: String="",
    val Desc: String="",
    val BookStatus: String?=null,
    val LastChapterId: String?=null,
    val LastChapter: String?=null,
    val CName: String?=null,
    val HitCount: String?=null,
    val CollectCount: String?=null,
    val CommendCount: String?=null,
    val UpdateTimeForChapterContent: String?=null,
    val UpdateTime: String?=null,
    val Score: String?=null
)
