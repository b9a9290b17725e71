/*
 * Mutable data holder for banner feed options; every field is nullable with a default.
 */
package unnamed

data class BannerFeedBean(

    var smallAdType:Int?=1,
    var module_type:String?="",
    var isDarkStyle:Boolean?=false

) {
}
