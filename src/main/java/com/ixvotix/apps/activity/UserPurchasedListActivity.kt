/*
 * Shows the purchased list in one fragment under a toolbar whose title can add a count in
 * parentheses. onCreate applies the theme, inflates the layout, gets the view model, starts
 * watching its count and only then installs the toolbar. The observer writes the title through the
 * cached actionbar field. LiveData delivers values only once the activity is started, which is
 * after onCreate has set that field.
 */
package com.ixvotix.apps.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixvotix.apps.R
import app.activity.BaseActivity
import com.ixvotix.apps.fragment.UserPurchasedListFragment
import com.ixvotix.apps.helper.ThemeUtils
import com.ixvotix.apps.viewmodel.UserPurchasedViewModel

class UserPurchasedListActivity : BaseActivity() {
    private var actionbar: ActionBar? = null
    private lateinit var userPurchasedViewModel : UserPurchasedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(ThemeUtils.getThemeStyle())
        setContentView(R.layout.activity_user_purchased_list)
        userPurchasedViewModel = ViewModelProviders.of(this).get(UserPurchasedViewModel::class.java)
        initInstances()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar.let {
            actionbar = it
            it?.run {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setTitle(resources.getString(R.string.toolbar_purchased))
            }
        }
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainerUserPurchasedList, UserPurchasedListFragment.newInstance())
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow acts like the Back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    private fun initInstances(){
        userPurchasedViewModel.totalPackUser.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // A null or zero count leaves the title as it is. A count of 3 gives the
                // toolbar_purchased string followed by " (3)".
                if(integer != null && integer > 0) {
                    actionbar?.apply { title = resources.getString(R.string.toolbar_purchased)+" ($integer)" }
                }
            }

        })
    }
}
