/*
 * Declares the contract for fetching help video data, which may throw IOException.
 */
package unnamed

import com.prinevio.azkarga.data.model.help.model.ItemVideosHelpR
import com.prinevio.core.data.model.Resource

import java.io.IOException

interface HelpDataSource {
    @Throws(IOException::class)
    fun getHelp(): Resource<ItemVideosHelpR>
}
