package unnamed

import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse

/**
 * Takes the help link out of the cache data: the how-to-recharge page, in the Portuguese version
 * for society 2.
 */
class HelpMapper {

    fun toHelpLink(cacheData: CheckCacheDataResponse?, societyId: Int): String? {
        if (cacheData == null) return null
        return if (societyId == 2) cacheData.ptHowToRechargeLink else cacheData.howToRechargeLink
    }
}
