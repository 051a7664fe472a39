/*
 * Checks the picklists that ProfileTextResources builds for a Fragment. Education runs from
 * primary school to doctorate, the relationship states come in id order, and 23 occupations have
 * names.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ProfileTextResources.getEducationList
import unnamed.ProfileTextResources.getEmotionList
import unnamed.ProfileTextResources.getOccupationList

@RunWith(RobolectricTestRunner::class)
class ProfileTextResourcesTest {
    @Test
    fun theEducationRelationshipAndOccupationListsAreNamedInIdOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The lists are extensions of Fragment. A blank fragment is therefore attached to a set-up
        // activity with commitNow, so it has a host before they are built.
        val page = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "page").commitNow() }

        assertEquals(listOf("Primary school", "Doctorate"), page.getEducationList().let { listOf(it.first().name, it.last().name) })
        assertEquals(listOf("Single", "In a relationship", "Married", "Divorced"), page.getEmotionList().map { it.name })
        // Only entries with a non-empty name are counted toward the 23.
        assertEquals(23, page.getOccupationList().count { it.name.isNotEmpty() })
    }
}
