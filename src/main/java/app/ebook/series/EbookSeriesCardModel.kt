/*
 * Epoxy model for one ebook card in a series list. It binds the cover, the title and the button
 * label, and turns clicks into action and view-state pairs that it pushes to ebookSeriesRelay.
 * ebookItem, ebookType and ebookSeriesRelay are lateinit and must be set before bind runs, or
 * reading them throws. The view state is rebuilt from ebookItem at the moment of each click.
 */
package app.ebook.series

import android.annotation.SuppressLint
import android.content.Context
import analytics2.loadUrlFitCenter
import analytics2.sendEventSelectItem
import analytics2.toAliasString
import app.ebook.EbookType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookSeriesCardBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesCardViewState
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

abstract class EbookSeriesCardModel :
  ViewBindingEpoxyModelWithHolder<ItemEbookSeriesCardBinding>() {

  lateinit var ebookItem: EbookCollectionItemDao

  lateinit var ebookType: String

  lateinit var ebookSeriesRelay: Relay<Pair<EbookSeriesCardAction, EbookSeriesCardViewState>>

  /**
   * Builds the snapshot of ids, title, the writers' alias string and state that goes to the
   * relay's consumer with each click.
   */
  private fun createViewState(): EbookSeriesCardViewState {
    return EbookSeriesCardViewState(
      ebookId = ebookItem.id,
      novelId = ebookItem.novelId,
      ebookTitle = ebookItem.name,
      writerName = ebookItem.owners.toAliasString(),
      state = ebookItem.state
    )
  }

  /**
   * The Disposables returned by subscribeBy are not stored, and this silences the CheckResult lint
   * warning about that.
   */
  @SuppressLint("CheckResult")
  override fun ItemEbookSeriesCardBinding.bind(context: Context) {
    cover.loadUrlFitCenter(context, ebookItem.thumbnail)

    tvEbookItemTitle.text = ebookItem.name

    // For non-sample types the label is always the read label. A sample also shows it if either
    // its PDF or its EPUB release is accessible. Otherwise a sample shows the purchase label when
    // the coin price is above zero, and the free label at zero.
    if (ebookType == EbookType.SAMPLE.type) {
      if (ebookItem.product.pdf.release.accessibility || ebookItem.product.epub.release.accessibility) {
        btnReadMoreEBook.text = context.getString(R.string.text_recent_read_no_dots)
      } else {
        if (ebookItem.price.coin > 0) {
          btnReadMoreEBook.text = context.getString(R.string.purchase_this_book)
        } else {
          btnReadMoreEBook.text = context.getString(R.string.free_to_read)
        }
      }
    } else {
      btnReadMoreEBook.text = context.getString(R.string.text_recent_read_no_dots)
    }

    // The card and the read button emit the same SEE_MORE_EBOOK_COVER action, so both open the
    // same destination. Both also call sendEventSelectItem, which the more-option tap does not.
    rootCard.clicks()
      .map {
        ebookItem.sendEventSelectItem()
        Pair(EbookSeriesCardAction.SEE_MORE_EBOOK_COVER, createViewState())
      }
      .subscribeBy(
        onError = Timber::e,
        onNext = ebookSeriesRelay::accept
      )

    btnReadMoreEBook.clicks()
      .map {
        ebookItem.sendEventSelectItem()
        Pair(EbookSeriesCardAction.SEE_MORE_EBOOK_COVER, createViewState())
      }
      .subscribeBy(
        onError = Timber::e,
        onNext = ebookSeriesRelay::accept
      )

    ivMoreOption.clicks()
      .map {
        Pair(EbookSeriesCardAction.MORE_OPTION, createViewState())
      }
      .subscribeBy(
        onError = Timber::e,
        onNext = ebookSeriesRelay::accept
      )
  }

}
