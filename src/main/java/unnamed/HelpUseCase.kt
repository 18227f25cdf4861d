package unnamed

import com.prinevio.azkarga.data.model.help.model.ItemVideosHelpR
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * Asks for the help file (FAQs, gallery, tips) through the repository's help interface, or, with
 * executeLink, for the cache data that carries the help link. execute keeps the callback; the
 * session check runs it.
 */
class HelpUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var linkRequested = false

    fun execute(callback: TaskCallback<Resource<ItemVideosHelpR>?>) {
        linkRequested = false
        setCallback(callback)
    }

    fun executeLink(callback: TaskCallback<Resource<CheckCacheDataResponse>?>) {
        linkRequested = true
        setCallback(callback)
    }

    override fun run() {
        postResult(Resource.loading<Any>(null))
        try {
            if (linkRequested) {
                postResult(repositoryManager.appCacheInterface.getCacheData())
            } else {
                postResult(repositoryManager.helpRebrInterface.getHelp())
            }
        } catch (e: IOException) {
            postResult(Resource.error<Any>(e.javaClass.toString(), null))
        }
    }
}
