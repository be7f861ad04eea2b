/*
 * Keeps ViewPager pages as fragments keyed by a long id, and stores each removed fragment's saved
 * instance state so that a recreated page can restore it. instantiateItem and destroyItem queue
 * their add and remove operations on one shared pending transaction, and finishUpdate commits it
 * in a single step. saveState and restoreState carry the id-to-state and id-to-fragment maps
 * through a Bundle. setPrimaryItem moves menu visibility and the user-visible hint to the current
 * page.
 */
package app.pager

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.collection.LongSparseArray

abstract class SavedStatePagerAdapter(private val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Created lazily by instantiateItem or destroyItem, then committed and cleared by
     * finishUpdate.
     */
    private var currentTransaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null
    /**
     * Maps each page id to the state captured when its fragment was removed. instantiateItem
     * applies this state to the next fragment made for that id.
     */
    private val savedStates: LongSparseArray<Fragment.SavedState?> = LongSparseArray()
    /**
     * Holds the live fragments by page id. instantiateItem returns an existing entry here instead
     * of creating a new fragment.
     */
    private val fragments: LongSparseArray<Fragment> = LongSparseArray()

    val mFragments: LongSparseArray<Fragment>
        get() = fragments

    abstract override fun getItem(position: Int): Fragment

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment

        val itemPosition = getItemPosition(fragment)
        var fid = -1L
        // The id is found by a reverse lookup of the fragment. If the fragment is not tracked, fid
        // stays -1 and the state bookkeeping below uses that key.
        val fi = fragments.indexOfValue(fragment)
        if (fi != -1) {
            fid = fragments.keyAt(fi)
            fragments.removeAt(fi)
        }
        // State is dropped for a fragment that is not added, or whose page getItemPosition reports
        // as gone. That way a later page with the same id starts fresh.
        if (!fragment.isAdded || itemPosition == POSITION_NONE) {
            savedStates.remove(fid)
        } else {
            savedStates.put(fid, fragmentManager.saveFragmentInstanceState(fragment))
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        currentTransaction!!.remove(fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        if (currentTransaction != null) {
            currentTransaction!!.commitNowAllowingStateLoss()
            currentTransaction = null
        }
    }

    fun getItemId(position: Int): Long {
        // The id is the position, so page 3 has id 3 and tag "f3".
        return position.toLong()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val id = getItemId(position)
        val fragment = fragments[id]
        if (fragment != null) {
            // fragment exist
            return fragment
        }
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        val fragmentNewInstance = getItem(position)
        val savedState = savedStates[id]
        if (savedState != null) {
            fragmentNewInstance.setInitialSavedState(savedState)
        }
        // New pages start with the menu and hint hidden until setPrimaryItem marks one as primary.
        fragmentNewInstance.setMenuVisibility(false)
        fragmentNewInstance.userVisibleHint = false
        fragments.put(id, fragmentNewInstance)
        currentTransaction!!.add(container.id, fragmentNewInstance, "f$id")
        return fragmentNewInstance
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as Fragment).view === view
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null) {
            val bundle = state as Bundle?
            bundle!!.classLoader = loader
            // Each saved state is stored under its id as a decimal string, for example id 2 under
            // "2". The list of ids is stored under "states".
            val fss = bundle.getLongArray("states")
            savedStates.clear()
            fragments.clear()
            if (fss != null) {
                for (fs in fss) {
                    savedStates.put(fs, bundle.getParcelable<Parcelable>(fs.toString()) as Fragment.SavedState)
                }
            }
            // Every key starting with "f" holds a fragment reference. For example, "f2" gives id 2
            // through substring(1).
            for (key in bundle.keySet()) {
                if (key.startsWith("f")) {
                    val f = fragmentManager.getFragment(bundle, key)
                    if (f != null) {
                        f.setMenuVisibility(false)
                        fragments.put(key.substring(1).toLong(), f)
                    }
                }
            }
        }
    }

    override fun saveState(): Parcelable? {
        var state: Bundle? = null
        // Returns null when there are no saved states and no added fragments.
        if (savedStates.size() > 0) {
            state = Bundle()
            val fss = LongArray(savedStates.size())
            for (i in 0 until savedStates.size()) {
                val fs = savedStates.valueAt(i)
                fss[i] = savedStates.keyAt(i)
                state.putParcelable(fss[i].toString(), fs)
            }
            state.putLongArray("states", fss)
        }
        for (i in 0 until fragments.size()) {
            val fragment = fragments.valueAt(i)
            if (fragment != null && fragment.isAdded) {
                if (state == null) {
                    state = Bundle()
                }
                val key = "f" + fragments.keyAt(i)
                fragmentManager.putFragment(state, key, fragment)
            }
        }
        return state
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        // Nothing changes unless the primary fragment differs. The previous primary fragment loses
        // its menu visibility and hint.
        if (fragment !== currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem!!.setMenuVisibility(false)
                currentPrimaryItem!!.userVisibleHint = false
            }
            fragment.setMenuVisibility(true)
            fragment.userVisibleHint = true
            currentPrimaryItem = fragment
        }
    }

    override fun startUpdate(container: ViewGroup) {
        // The container id is required because instantiateItem adds fragments into container.id.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }
}
