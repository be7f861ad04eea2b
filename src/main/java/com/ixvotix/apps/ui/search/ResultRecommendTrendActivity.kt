/*
 * Hosts one ResultRecommendTrendFragment under a toolbar titled from the launching Intent, and
 * answers collection-sheet results with snackbars. onCreate inflates the binding, reads the id and
 * title extras, then sets up the action bar. The fragment is built lazily from those two values,
 * so it must not be touched before they are read. A successful save offers a snackbar action that
 * opens the collection list.
 */
package com.ixvotix.apps.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import analytics2.showToast
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityResultRecommendTrendBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.google.android.material.snackbar.Snackbar

class ResultRecommendTrendActivity : ResultRecommendTrendActivityBase() , CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {
    private lateinit var binding: ActivityResultRecommendTrendBinding
    private lateinit var actionbar: ActionBar

    private lateinit var recommendTrendID: String
    private lateinit var title: String

    /**
     * The initializer reads recommendTrendID and title, so first access before onCreate assigns
     * them throws UninitializedPropertyAccessException.
     */
    private val trendFragmentLazy: Lazy<ResultRecommendTrendFragment> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer = {
            ResultRecommendTrendFragment.newInstance(recommendTrendID, title)
        })

    private val trendFragment: ResultRecommendTrendFragment
        get() = trendFragmentLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(ThemeStyles.appThemeStyle)

        binding = ActivityResultRecommendTrendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // With no extras, an empty bundle is used, so both fields fall back to empty strings
        // instead of staying unset.
        val bundle = intent.extras ?: Bundle()
        recommendTrendID =
            bundle.getString("com.ixvotix.apps.EXTRA_KEY_ID", "")
        title = bundle.getString("com.ixvotix.apps.EXTRA_TITLE", "")

        actionbar = supportActionBar!!
        actionbar.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(this@ResultRecommendTrendActivity.title)
        }

        // initial view
        initViews()

        // When state is restored, the fragment manager re-creates the fragment itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.contentContainerResultTrendActivity,
                    trendFragment
                )
                .commit()
        }
    }

    private fun initViews() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the back navigation, control still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list, { view -> openCollectionList(collectionId, this, view) }).show()
    }

    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun openCollectionList(collectionId: String?, context: Context, view: View) {
        // A save that reports no collection id shows a retry error toast instead of opening the
        // list.
        if (collectionId != null) {
            val intent =
                Intent(context, NovelCollectionListActivity::class.java)
            intent.putExtra(
                "com.ixvotix.apps.EXTRA_COLLECTION_ID",
                collectionId
            )
            context.startActivity(intent)
        } else {
            context.showToast(context.getString(R.string.text_error_again_please))
        }
    }
}
