/*
 * Binds a list of community news cards in a RecyclerView and turns the user's taps on them into
 * calls to the host listener, to tracking and to the comment screens. onBindViewHolder fills each
 * card in a fixed order: text, avatar, media, saved state, poll, like state, click listeners,
 * comment counter and spacer. newsList is the shared model: like clicks, registerPollVote and
 * markShared change its entries in place, so the counters stay right when a card is rebound. Link
 * previews are fetched on an IO coroutine and applied on the main thread. The tag on linkBanner,
 * set to the news idNew, lets a recycled card drop a result meant for another item.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import kotlin.Unit
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.CommunityAttachment
import com.prinevio.azkarga.data.model.community.CommunityNews
import com.prinevio.azkarga.data.model.community.PollAnswer
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.CommunityAcceptCommentsActivity
import com.prinevio.azkarga.presentation.screen.community.CommunityCommentsBottomSheetFragment
import com.prinevio.azkarga.presentation.screen.community.CommunityFragment
import com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity
import com.prinevio.azkarga.presentation.screen.community.StoredNewsActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator3
import okhttp3.Request
import org.jsoup.Jsoup
import java.security.MessageDigest

/**
 * Adaptador del RecyclerView de noticias de comunidad.
 *
 * Gestiona la visualización de cada noticia (texto, imagen/vídeo, encuesta),
 * la emisión de eventos al listener superior (likes, guardados, comentarios, votos)
 * y delega pulsaciones a pantallas específicas (`DetailedNewActivity`,
 * `StoredNewsActivity`, `CommunityAcceptCommentsActivity`,
 * `CommunityCommentsBottomSheetFragment`) o a un `Intent` externo para los enlaces.
 */
class CommunityNewsAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val context: Context,
    private val listener: CommunityActionListener,
    private var activity: Activity,
    private val accountManager: AccountManager
) : RecyclerView.Adapter<CommunityNewsAdapter.NewsViewHolder>() {
    /**
     * Positions in this list match adapter positions. The like handlers, registerPollVote and
     * markShared change its items in place, and outside code can read it but can only replace it
     * through setNews.
     */
    var newsList: MutableList<CommunityNews> = mutableListOf()
        private set
    /**
     * Each bindPoll that shows a poll assigns a new instance here. It is read only right after
     * that assignment, so it always refers to the adapter of the card bound last.
     */
    private lateinit var pollAdapter: CommunityPollAdapter

    fun setNews(listNews: List<CommunityNews>) {
        // toMutableList copies the list, so addNews and the in-place counter changes never touch
        // the caller's list; the full refresh then rebinds every visible card.
        newsList = listNews.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Comparator que ordena las respuestas de la encuesta según el campo
     * `orden` (el orden en el que deben pintarse).
     */
    class PollAnswerOrderComparator : Comparator<PollAnswer> {
        override fun compare(first: PollAnswer, second: PollAnswer): Int {
            // A null orden counts as 0, so orden values 2, null, 1 are drawn as null, 1, 2. The
            // sort in bindPoll is stable, so answers with equal orden keep the order the server
            // gave them.
            return compareValues(first.orden ?: 0, second.orden ?: 0)
        }
    }

    /**
     * Inner class that holds the binding of `item_community_news.xml` and
     * exposes the widgets the adapter touches as `val`s
     * (e.g. `holder.avatarImage`).
     */
    inner class NewsViewHolder(private val binding : ItemCommunityNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These views are taken from the binding once per holder, so the adapter's methods use
         * these fields and never reach into the binding again, except for the text fields in
         * bindNews.
         */
        val avatarImage: ImageView = binding.cardAvatar
        val notSavedIcon: ImageView = binding.cardNotSavedIc
        val savedIcon: ImageView = binding.cardSavedIc
        val likesAnimation: LottieAnimationView = binding.cardLikesLottie
        val likedIcon: ImageView = binding.cardLikedIc
        val notLikedIcon: ImageView = binding.cardNotLikedIc
        val likesText: TextView = binding.cardLikesTextTv
        val commentsIcon: ImageView = binding.cardCommentsIc
        val commentsText: TextView = binding.cardCommentsTextTv
        val sharesIcon: ImageView = binding.cardSharesIc
        val sharesText: TextView = binding.cardSharesTextTv
        val slider: ViewPager2 = binding.viewPagerSlider
        val dotIndicator: CircleIndicator3 = binding.dotIndicator
        val spaceView: View = binding.spaceBetweenCards
        val linkBanner: LinearLayout = binding.linkBanner
        val linkImage: ImageView = binding.imageLink
        val linkTitle: TextView = binding.titleLink
        val linkUrlText: TextView = binding.linkLinkBanner
        val multimediaCard: ConstraintLayout = binding.cardMultimedia
        val pollList: RecyclerView = binding.rvPoll
        val votesText: TextView = binding.tvVotes

        /**
         * Binds the news text fields and the likes/shares counters. Avatar,
         * media, comments counter and poll are bound separately by the
         * methods below.
         *
         * A click on the short description hides it and shows the
         * expanded one.
         */
        fun bindNews(news: CommunityNews) {
            binding.cardAlias.text = news.alias
            // The absolute creation date is turned into a relative label for the current context's
            // locale and resources.
            binding.cardCreationDateTv.text = RichTextHelper.formatRelativeTime(news.creationDate, context)
            binding.cardDescriptionTv.apply {
                // With a summary, the short view shows it truncated with a "more" marker; without
                // one, it shows the full description as it is, which may itself be null.
                text = if (news.summaryDescription != null) {
                    RichTextHelper.truncateWithMore(news.summaryDescription!!, context)
                } else {
                    news.description
                }
                // A recycled holder may still show the expanded view of its previous item, so each
                // bind goes back to the collapsed state.
                visibility = View.VISIBLE
                binding.cardExpandedDescriptionTv.visibility = View.GONE

                // The tap only expands the text. Nothing in this code collapses it again until the
                // holder is bound anew.
                setOnClickListener {
                    this.visibility = View.GONE
                    binding.cardExpandedDescriptionTv.visibility = View.VISIBLE
                }
            }

            news.description?.let {
                // The last argument is true only when the text contains no HTML, so the helper
                // knows whether to treat it as plain text.
                RichTextHelper.setDescription(
                    it, binding.cardExpandedDescriptionTv, context,
                    !RichTextHelper.containsHtml(it)
                )
            }

            // Counters are written only when non-null and are widened to Long for setCountText.
            likesText.apply { news.likes?.let { RichTextHelper.setCountText(this, it.toLong()) } }
            sharesText.apply { news.shared?.let { RichTextHelper.setCountText(this, it.toLong()) } }
        }
    }

    /**
     * Actualiza el trío "me gusta | no me gusta | animación" del holder
     * según `like`.
     *
     * Si la accesibilidad está activada, usa otra animación Lottie.
     */
    private fun setLikeState(like: Boolean, holder: NewsViewHolder) {
        // The Lottie asset is chosen on every call, so both the like and the unlike animation use
        // the asset that matches the current accessibility setting.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            holder.likesAnimation.setAnimation(R.raw.community_interaction_badge_a)
        } else {
            holder.likesAnimation.setAnimation(R.raw.community_interaction_badge)
        }

        // INVISIBLE rather than GONE keeps the hidden icon's layout space, so the like chip does
        // not shift when the state flips.
        if (like) {
            holder.likedIcon.visibility = View.VISIBLE
            holder.notLikedIcon.visibility = View.INVISIBLE
        } else {
            holder.likedIcon.visibility = View.INVISIBLE
            holder.notLikedIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the news multimedia according to the type of the first attachment:
     * - `image` / `urlImage` → images in the `slider` (ViewPager2 of `cardMultimedia`)
     * - `urlVideo` → videos in the `slider` (only URLs containing "=")
     * - `link` → OpenGraph banner over the `linkBanner` for every attachment
     *
     * Without attachments the slider is hidden.
     */
    private fun bindMedia(news: CommunityNews, holder: NewsViewHolder) {
        // This list collects either image sources or video URLs for MediaPagerAdapter. The block
        // at the end of the method also uses it to decide on the dot indicator.
        val imageList = mutableListOf<String>()
        var isVideo = false
        // 16 dp becomes pixels, truncated; at a density of 2.75 this gives 44 px between pages.
        val pageMarginPx = (16 * context.resources.displayMetrics.density).toInt()
        val pageTransformer = MarginPageTransformer(pageMarginPx)

        val attachments = news.attachment
        // The tag is set before any link fetch starts, so bindLinkAttachment can later tell
        // whether this holder still shows the same news.
        holder.linkBanner.tag = news.idNew
        if (attachments != null && attachments.isNotEmpty()) {
            if (attachments[0].image != null || attachments[0].urlImage != null) {
                isVideo = false
                // Every attachment is scanned, but only for image fields. An attachment that has
                // both image and urlImage adds two pages, and one that has only a urlVideo is
                // skipped.
                attachments.forEach { attachment ->
                    attachment.image?.let { imageList.add(it) }
                    attachment.urlImage?.let { imageList.add(it) }
                }

                holder.slider.setPageTransformer(pageTransformer)
                holder.slider.adapter = MediaPagerAdapter(lifecycleScope, context, activity, imageList, isVideo)
                holder.slider.visibility = View.VISIBLE
                holder.multimediaCard.visibility = View.VISIBLE
            } else {
                if (attachments[0].urlVideo != null) {
                    isVideo = true
                    attachments.forEach { attachment ->
                        attachment.urlVideo?.let { urlVideo ->
                            if (urlVideo.contains("=")) {
                                imageList.add(urlVideo)
                            }
                        }
                    }
                    holder.slider.setPageTransformer(pageTransformer)
                    holder.slider.adapter = MediaPagerAdapter(lifecycleScope, context, activity, imageList, isVideo)
                    holder.slider.visibility = View.VISIBLE
                    holder.multimediaCard.visibility = View.VISIBLE

                } else {
                    if (!attachments[0].link.isNullOrEmpty()) {
                        // Each link attachment starts its own fetch, and all of them write into
                        // the same banner views, so the callback that arrives last decides what
                        // the banner shows.
                        attachments.forEach { attachment ->
                            bindLinkAttachment(attachment, holder)
                        }
                        // The visibility of multimediaCard for links is decided later by the fetch
                        // callback, not here.
                        holder.slider.visibility = View.GONE
                    }
                }
            }
        } else {
            holder.slider.visibility = View.GONE
        }

        if (imageList.isNotEmpty()) {
            // Dots appear only when there are several pages. Three images show the indicator and
            // one hides it. setCurrentItem(0, false) brings a recycled slider back to its first
            // page without animating.
            if (imageList.size > 1) {
                holder.dotIndicator.setViewPager(holder.slider)
                holder.dotIndicator.visibility = View.VISIBLE
            } else {
                holder.dotIndicator.visibility = View.GONE
            }
            holder.slider.setCurrentItem(0, false)
        }
    }

    /**
     * Rellena un `CommunityAttachment` cuyo campo `link` es una URL externa:
     * descarga en segundo plano el título y la imagen og:image y, si hay imagen,
     * la muestra en linkBanner; si no, oculta la tarjeta multimedia.
     */
    private fun bindLinkAttachment(
        attachment: CommunityAttachment,
        holder: NewsViewHolder
    ) {
        // The tag is captured now and compared when the fetch returns, because by then the holder
        // may have been rebound.
        val boundId = holder.linkBanner.tag
        fetchOpenGraphImage(attachment.link) { title, imageUrl ->
            CoroutineScope(Dispatchers.Main).launch {
                // Example: the holder is bound to news 10 and the fetch starts, then the holder is
                // rebound to news 11 and the tag becomes 11. The late result for 10 is discarded.
                if (holder.linkBanner.tag != boundId) return@launch
                // An empty image URL means the page had no og:image or the fetch failed, and in
                // either case the whole multimedia card is hidden.
                if (imageUrl.isNotEmpty()) {
                    holder.multimediaCard.visibility = View.VISIBLE
                    holder.linkBanner.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(imageUrl)
                        .transform(CenterCrop(), object : BitmapTransformation() {
                            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                            }

                            override fun transform(
                                pool: BitmapPool,
                                toTransform: Bitmap,
                                outWidth: Int,
                                outHeight: Int
                            ): Bitmap {
                                // The pool reuses a recycled bitmap of the exact output size when
                                // it has one, and otherwise allocates a new one.
                                val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(result)
                                // Crear el paint con el bitmap transformado
                                val paint = Paint().apply {
                                    // CLAMP with no matrix maps source pixels 1:1. Because the
                                    // input already measures outWidth by outHeight, the shader
                                    // covers the whole rectangle.
                                    shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                                    isAntiAlias = true
                                }

                                val rect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())

                                // Crear el path con las esquinas redondeadas
                                val path = Path()
                                // The radius is 16 dp in pixels; at a density of 3 it is 48 px.
                                val radius = context.resources.displayMetrics.density * 16

                                // Esquinas redondeadas solo en 2 esquinas
                                val radii = floatArrayOf(
                                    radius, radius, // Esquina superior izquierda
                                    0f, 0f,         // Esquina superior derecha
                                    0f, 0f,         // Esquina inferior derecha
                                    radius, radius  // Esquina inferior izquierda
                                )

                                // addRoundRect reads the eight values as x/y radius pairs,
                                // clockwise from the top-left corner.
                                path.addRoundRect(rect, radii, Path.Direction.CW)

                                // Dibujar el path en el canvas con el paint
                                canvas.drawPath(path, paint)

                                return result
                            }

                        })
                        .into(holder.linkImage)

                    // The title may be empty when the page has no <title> element.
                    holder.linkTitle.text = title
                    holder.linkUrlText.text = attachment.link
                    // The listener captures this attachment's link, so with several link
                    // attachments the last one bound is the one that opens.
                    holder.linkBanner.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attachment.link))
                        activity.startActivity(intent)
                        // The raw link is passed as the action name, so link clicks are tracked by
                        // URL, not by news id.
                        trackNewsAction(attachment.link)
                    }
                } else {
                    holder.multimediaCard.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets the click listeners of the save, like, comments and share chips,
     * notifying the parent listener and opening the comments screens.
     */
    private fun bindClickListeners(news: CommunityNews, holder: NewsViewHolder) {
        holder.notSavedIcon.setOnClickListener {
            // The icon flips at once, before the host handles the change. The third positional
            // argument, set to true, is the saved flag.
            setSavedState(true, holder)
            listener.onNewsAction(
                news.idNew,
                null,
                true,
                null,
                null,
                null
            )
            trackNewsActionWithId("guardar", news.idNew)
        }

        // Unsaving notifies the host with false in the same slot, but unlike saving it sends no
        // tracking event.
        holder.savedIcon.setOnClickListener {
            setSavedState(false, holder)
            listener.onNewsAction(
                news.idNew,
                null,
                false,
                null,
                null,
                null
            )
        }

        holder.notLikedIcon.setOnClickListener {
            // Nothing changes state until the animation ends. The listener is added on each tap
            // and removes itself in onAnimationEnd, so it fires only once.
            holder.notLikedIcon.visibility = View.GONE
            holder.likesAnimation.visibility = View.VISIBLE
            holder.likesAnimation.playAnimation()
            holder.likesAnimation.addAnimatorListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    holder.likesAnimation.visibility = View.GONE
                    setLikeState(true, holder)
                    // bindingAdapterPosition is NO_POSITION when the item left the adapter during
                    // the animation. The counter update is then skipped, but the host is still
                    // notified.
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // The change goes through ?. so a null likes value stays null. A count of
                        // 41 becomes 42 and is written back to the model before it is redrawn.
                        newsList[holder.bindingAdapterPosition].likes =
                            newsList[holder.bindingAdapterPosition].likes?.inc()
                        newsList[holder.bindingAdapterPosition].likes?.let {
                            RichTextHelper.setCountText(
                                holder.likesText,
                                it
                            )
                        }
                    }
                    // The fourth positional argument carries the like flag, true here.
                    listener.onNewsAction(
                        news.idNew,
                        null,
                        null,
                        true,
                        null,
                        null
                    )
                    // Likes and unlikes both send the same "me_gusta" event.
                    trackNewsActionWithId("me_gusta", news.idNew)
                    animation.removeListener(this)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        holder.likedIcon.setOnClickListener {
            // Unlike the like path, the liked icon stays visible under the animation until
            // setLikeState hides it at the end.
            holder.likesAnimation.visibility = View.VISIBLE
            holder.likesAnimation.playAnimation()
            holder.likesAnimation.addAnimatorListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    holder.likesAnimation.visibility = View.GONE
                    setLikeState(false, holder)
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // The model count drops by one, for example from 42 to 41, so a later
                        // rebind shows the same number.
                        newsList[holder.bindingAdapterPosition].likes =
                            newsList[holder.bindingAdapterPosition].likes?.dec()
                        newsList[holder.bindingAdapterPosition].likes?.let {
                            RichTextHelper.setCountText(
                                holder.likesText,
                                it
                            )
                        }
                    }
                    listener.onNewsAction(
                        news.idNew,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                    trackNewsActionWithId("me_gusta", news.idNew)
                    animation.removeListener(this)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }

        holder.commentsIcon.setOnClickListener {
            // The count is read back from the displayed text. If that text does not parse as an
            // Int, the count falls back to 0.
            val commentsCount =
                try {
                    holder.commentsText.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            trackNewsActionWithId("comentar", news.idNew)
            // The comments sheet opens when the user has accepted the consent or there are already
            // comments. A null account or null flag with a count of 0 leads to the consent screen
            // instead.
            if (accountManager.getNewAccount().value?.hasAcceptedCommentConsent == true || commentsCount > 0) {
                openCommentsSheet(news, commentsCount)
            } else {
                openAcceptComments(news)
            }
        }

        holder.commentsText.setOnClickListener {
            // Taps on the counter text go through the same path as the icon.
            holder.commentsIcon.performClick()
        }

        holder.sharesIcon.setOnClickListener {
            // urlShare goes in the second slot and true in the fifth. The shared counter is not
            // changed here; markShared does that separately.
            listener.onNewsAction(
                news.idNew,
                news.urlShare,
                null,
                null,
                true,
                null
            )
            trackNewsActionWithId("compartir", news.idNew)
        }
    }

    /**
     * Shows the poll of the news when its number of non-null answers
     * is between 2 and 5. The answers are passed sorted by their
     * `orden`, together with the news `idNew`.
     */
    private fun bindPoll(news: CommunityNews, holder: NewsViewHolder) {
        // Null answers are removed before counting, so [a, null, b] counts as 2 and the poll is
        // shown.
        val pollList = news.answers?.filterNotNull()
        if (pollList == null
            || pollList.size <=1
            || pollList.size >= 6
        ) {
            holder.pollList.visibility = View.GONE
            holder.votesText.visibility = View.GONE
        } else {
            holder.pollList.visibility = View.VISIBLE
            holder.votesText.visibility = View.VISIBLE
            // A fresh adapter is built on every bind, holding a sorted copy of the answers and the
            // news id, so votes are tied to the right news.
            pollAdapter =
                CommunityPollAdapter(
                    context,
                    pollList.sortedWith(PollAnswerOrderComparator()),
                    listener,
                    news.idNew
                )
            holder.pollList.adapter = pollAdapter
            pollAdapter.notifyDataSetChanged()
            // A new layout manager is attached on each bind, since the holder may be reused for
            // another news.
            holder.pollList.layoutManager = LinearLayoutManager(context)

            holder.votesText.text =
                context.getString(R.string.community_fragment_votes_tv, (news.numTotalVotes ?: 0).toString())
        }
    }

//FUNCIONES AUXILIARES

    /**
     * Muestra el icono de guardada o el de no guardada según `saved`.
     */
    private fun setSavedState(saved: Boolean, holder: NewsViewHolder) {
        if (saved) {
            // GONE, unlike the INVISIBLE used for the like icons, so the two save icons swap
            // without keeping each other's space.
            holder.notSavedIcon.visibility = View.GONE
            holder.savedIcon.visibility = View.VISIBLE
        } else {
            holder.notSavedIcon.visibility = View.VISIBLE
            holder.savedIcon.visibility = View.GONE
        }
    }

    /**
     * Proyección local de un voto de poll: incrementa los contadores de la
     * respuesta `answerId` y recalcula todos los porcentajes en función
     * del nuevo total.
     */
    fun registerPollVote(answerId: Int) {
        // The first news whose answers contain answerId is used. The id must be present: otherwise
        // indexOfFirst returns -1 and the index access throws.
        val newIndex = newsList.indexOfFirst { news ->
            news.answers?.any { it?.id == answerId } == true
        }
        val news = newsList[newIndex]
        // The new total is based on numTotalVotes plus one, not on the sum of the answers'
        // numVotes.
        val totalVotes = (news.numTotalVotes ?: 0) + 1
        val answerIndex =
            newsList[newIndex].answers?.indexOfFirst { it?.id == answerId } ?: 0

        news.numTotalVotes = totalVotes
        newsList[newIndex].answers?.get(answerIndex)?.numVotes =
            newsList[newIndex].answers?.get(answerIndex)?.numVotes?.plus(1)
        newsList[newIndex].answers?.get(answerIndex)?.isSelected = true

        // Example: the answers had 3 and 1 votes with a total of 4, and the user votes for the
        // second. The total becomes 5 and the answers 3 and 2, giving 60.0 and 40.0.
        newsList[newIndex].answers?.forEach { answer ->
            answer?.percentage = answer?.numVotes?.let {
                (it.toDouble() / totalVotes) * 100
            }
        }
        // Rebinding the card builds a new poll adapter from the updated answers and refreshes the
        // vote total text.
        notifyItemChanged(newIndex)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    fun addNews(listNews: List<CommunityNews>) {
        // Only incoming items whose idNew is not already in the list are kept. With [1, 2] present
        // and [2, 3] incoming, only 3 is appended, at position 2. Duplicates within listNews
        // itself are not filtered.
        val uniqueNews = listNews.filter { incoming -> newsList.none { it.idNew == incoming.idNew } }
        val initialSize = newsList.size
        newsList.addAll(uniqueNews)
        notifyItemRangeInserted(initialSize, uniqueNews.size)
        // The former last card is rebound because onBindViewHolder hides the spacer only on the
        // last index, and that card must now show it.
        if (initialSize > 0 && uniqueNews.isNotEmpty()) notifyItemChanged(initialSize - 1)
    }

    /**
     * Obtiene (con OkHttp) el HTML de la URL, lo parsea con Jsoup y extrae
     * el título (`<title>`) y la imagen og:image y los entrega llamando al [callback]
     * desde el hilo de IO ([Dispatchers.IO]).
     */
    private fun fetchOpenGraphImage(url: String, callback: (String, String) -> Unit) {
        // The fetch runs on its own IO scope rather than on lifecycleScope, so it is not cancelled
        // with the lifecycle of the screen.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A client is built on each fetch from the application instance.
                val client = ClientBuilder().build(AzkargaApplication.instance(), false)
                val request = Request.Builder()
                    .url(url)
                    .build()

                // execute blocks until the response arrives, which is why this runs on the IO
                // dispatcher.
                val response = client.newCall(request).execute()
                val html = response.body?.string()

                if (html != null) {
                    val doc = Jsoup.parse(html)
                    // A missing title or og:image becomes an empty string, and bindLinkAttachment
                    // treats an empty image URL as no preview.
                    val title = doc.selectFirst("title")?.text() ?: ""
                    val imageUrl = doc.selectFirst("meta[property=og:image]")?.attr("content") ?: ""
                    callback(title, imageUrl)
                } else {
                    callback("", "")
                }
            } catch (e: Exception) {
                // Any failure, such as a bad URL or a network error, is reported as two empty
                // strings, so the caller hides the card.
                e.printStackTrace()
                callback("", "")
            }
        }
    }


    private fun trackNewsActionWithId(action: String, newsId: Long) {
        // The branch is chosen from activity, but the MainActivity branch casts context, so both
        // must refer to that MainActivity. Other hosts, such as DetailedNewActivity, send no
        // tracking.
        when (activity) {
            is MainActivity -> {
                val activity = context as MainActivity
                // The event goes to the first CommunityFragment in the activity's fragment
                // manager, and nothing is tracked when there is none.
                val fragment =
                    activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>()
                        .firstOrNull()
                fragment?.trackInteraction(action, newsId)
            }

            is StoredNewsActivity -> {
                (activity as StoredNewsActivity).trackInteraction(action, newsId)
            }
        }
    }

    private fun trackNewsAction(action: String) {
        // This follows the same routing as trackNewsActionWithId but calls the link-click
        // trackers: trackLinkClick on the fragment and trackOutboundClick on StoredNewsActivity.
        when (activity) {
            is MainActivity -> {
                val activity = context as MainActivity
                val fragment =
                    activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>()
                        .firstOrNull()
                fragment?.trackLinkClick(action)
            }

            is StoredNewsActivity -> {
                (activity as StoredNewsActivity).trackOutboundClick(action)
            }
        }
    }

    /**
     * Carga el avatar del usuario que publicó la noticia desde el campo
     * `news.avatar` (base64) y lo muestra en `holder.avatarImage` con Glide.
     * Si viene vacío, oculta la imagen.
     */
    private fun loadAvatar(news: CommunityNews, holder: NewsViewHolder) {
        if (!news.avatar.isNullOrEmpty()) {
            // The avatar arrives as a base64-encoded image. It is decoded to a Bitmap here, and
            // Glide only applies the circle crop.
            val decodedBytes: ByteArray = Base64.decode(news.avatar, Base64.DEFAULT)
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            holder.avatarImage.visibility = View.VISIBLE
            Glide.with(context)
                .load(bitmap)
                .apply(RequestOptions().circleCrop())
                .into(holder.avatarImage)
        } else {
            holder.avatarImage.visibility = View.GONE
        }
    }

    private fun setCommentCount(comments: Int?, holder: NewsViewHolder) {
        // A null comment count is shown as 0.
        RichTextHelper.setCountText(holder.commentsText, (comments ?: 0).toLong())
    }

    /** Incrementa el contador de compartidos de la noticia identificada y devuelve su posición en el listado. */
    fun markShared(idNew: Long): Int {
        // idNew must be in the list, since an index of -1 would throw. A null shared value stays
        // null, and the caller uses the returned index to notify the change, because this method
        // does not.
        val index = newsList.indexOfFirst { idNew == it.idNew }
        newsList[index].shared = newsList[index].shared?.plus(1)
        return index
    }

    /**
     * Guarda el id de la noticia en el host adecuado
     * (Main → `CommunityFragment`, Stored → `StoredNewsActivity`, Detailed →
     * `DetailedNewActivity`) y abre [CommunityAcceptCommentsActivity] con su launcher.
     */
    private fun openAcceptComments(news: CommunityNews) {
        val intent = Intent(context, CommunityAcceptCommentsActivity::class.java)
        // The branch is chosen from context, not activity. The pending id is stored before the
        // launch so the host's result handler knows which news the consent belongs to. In
        // MainActivity nothing is launched when no CommunityFragment is found.
        when (context) {
            is MainActivity -> {
                val activity = context as MainActivity
                val fragment =
                    activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>()
                        .firstOrNull()
                fragment?.let {
                    it.pendingNewsId = news.idNew
                    it.resultLauncher.launch(intent)
                }
            }

            is StoredNewsActivity -> {
                (context as StoredNewsActivity).selectedNewsId = news.idNew
                (context as StoredNewsActivity).resultLauncher.launch(intent)
            }

            is DetailedNewActivity -> {
                (context as DetailedNewActivity).selectedNewId = news.idNew
                (context as DetailedNewActivity).resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Abre [CommunityCommentsBottomSheetFragment] en el host adecuado
     * (`MainActivity`, `StoredNewsActivity` o `DetailedNewActivity`).
     */
    private fun openCommentsSheet(news: CommunityNews, commentsCount: Int) {
        // The current comment count goes with the news id, and all three hosts show the sheet with
        // the same fragment tag.
        val fragment: DialogFragment = CommunityCommentsBottomSheetFragment(news.idNew, commentsCount)
        when (context) {
            is MainActivity -> {
                fragment.show((context as MainActivity).supportFragmentManager, "badgeBottomSheet")
            }

            is StoredNewsActivity -> {
                fragment.show((context as StoredNewsActivity).supportFragmentManager, "badgeBottomSheet")
            }

            is DetailedNewActivity -> {
                fragment.show((context as DetailedNewActivity).supportFragmentManager, "badgeBottomSheet")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = ItemCommunityNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    /**
     * The order matters for recycled holders: every visible state and listener is set again here,
     * so nothing from the previous item survives. bindClickListeners creates fresh closures over
     * the current news.
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val newsPosition = newsList[position]

        // El texto articulo delega a holder.bindNews(news)
        holder.bindNews(newsPosition)

        //Avatar
        loadAvatar(newsPosition, holder)

        //Multimedia:
        bindMedia(newsPosition, holder)

        // EStado: guardada / me gusta
        setSavedState(newsPosition.isSaved ?: false, holder)

        // Survey: bindPoll muestra holder.pollList y holder.votesText
        bindPoll(newsPosition, holder)
        setLikeState(newsPosition.isLike ?: false, holder)

        // Click listeners: sub-items y parent listener
        bindClickListeners(newsPosition, holder)

        // Contadores
        setCommentCount(newsPosition.comments, holder)

        // Last spacing
        holder.spaceView.visibility = if (position == newsList.lastIndex) View.GONE else View.VISIBLE
    }
}
