/*
 * One class serves several callback interfaces by casting the single target field to whatever each
 * method needs: a RecyclerView.LayoutManager for the bounds callbacks, a RecyclerView for
 * removeViewAtIndex, a suspend block for collect, a NavigationView for menu clicks, a w0_2 for
 * onOverlayEvent, a px for a, and a Context for buildComponent. Which methods work depends on what
 * target holds. A method expecting another type fails on its cast. The constructor chosen sets
 * target, and after that it changes only by direct assignment to the public var.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import com.google.android.gms.internal.ads.il
import com.google.android.gms.internal.ads.kb_2
import com.google.android.gms.internal.ads.lb_2
import com.google.android.gms.internal.ads.ml
import com.google.android.gms.internal.ads.px
import com.google.android.gms.internal.ads.r21
import com.google.android.gms.internal.ads.w0_2
import com.google.android.material.navigation.NavigationView
import com.tortarix.radiology.Activities.MainActivity
import com.tortarix.radiology.R
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import l.g3_2
import navigation.ItemSelectedListener
import utils.AppUtils

class DelegateHost : ViewBoundsCheck.Callback, kb_2, MenuBuilder.Callback, Flow<Any?> {
    /**
     * Stays null only after the no-argument constructor; then every method except onMenuModeChange
     * throws when called.
     */
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Stores into the same field as the Any? constructor; onOverlayEvent casts target back to
     * w0_2.
     */
    constructor(target: w0_2) {
        this.target = target
    }

    /**
     * Leaves target null, so it must be assigned before any callback runs.
     */
    constructor()

    override fun a(event: lb_2) {
        (this.target as px).b(event)
    }

    // Wires the component's providers starting from the context held in target.
    fun buildComponent(): cb.d_2 {
        val context = this.target as Context?
        check(context != null) { Context::class.java.canonicalName + " must be set" }
        val builder = cb.d_2()
        builder.d = b3.a_2.a(z2.k_2.a)
        val contextFactory = j7.c_2(context, 3)
        // Fields are written before later steps read them back through casts (f, then i, d and g),
        // so this order of assignments must be kept.
        builder.f = contextFactory
        val wrappedFactory = j7.c_2(contextFactory, 1)
        builder.g = b3.a_2.a(q2.e_2(contextFactory, 1, wrappedFactory))
        val storedFactory = builder.f as j7.c_2
        builder.i = g2.j_2(storedFactory, 10)
        val innerProvider = b3.a_2.a(p8.a_2(storedFactory, 8))
        val indexFactory = builder.i as g2.j_2
        // The same sharedProvider instance is stored in j and passed in several argument positions
        // below, so all parts share one object.
        val sharedProvider = b3.a_2.a(q2.s_2(indexFactory, innerProvider))
        builder.j = sharedProvider
        val extraFactory = y6.d_2()
        val currentFactory = builder.f as j7.c_2
        val combinedFactory = p8.c_2(currentFactory, 4, sharedProvider, extraFactory)
        val dProvider = builder.d as vc.a_2
        val gProvider = builder.g as vc.a_2
        val firstPart = b4.m0_2(dProvider, gProvider, combinedFactory, sharedProvider, sharedProvider, 1)
        val secondPart = g3_2(currentFactory, gProvider, sharedProvider, combinedFactory, dProvider, sharedProvider, sharedProvider)
        val thirdPart = q2.i(dProvider, sharedProvider, combinedFactory, sharedProvider)
        // The three parts are combined and stored in o, the last field set before the builder is
        // returned.
        builder.o = b3.a_2.a(p8.c_2(firstPart, 16, secondPart, thirdPart))
        return builder
    }

    // Left edge of the child minus its decoration inset and left margin.
    override fun getChildStart(child: View): Int {
        val lp: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
        this.target as RecyclerView.LayoutManager
        // For example, left 100, decoration inset 8 and margin 4 give a start of 88.
        return child.left - lp.decorInsets.left - lp.leftMargin
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // SafeCollector checks that emissions happen in the collecting coroutine's context, and it
        // throws if the block emits from elsewhere.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this.target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled, so the intercepted continuation is
            // always released.
            safeCollector.releaseIntercepted()
        }
    }

    fun removeViewAtIndex(index: Int) {
        val rv: RecyclerView = this.target as RecyclerView
        // A missing view skips the animation cleanup, but removeViewAt still runs with the same
        // index.
        val view: View? = rv.getChildAt(index)
        if (view != null) {
            RecyclerView.getChildViewHolderInt(view)
            // Any running animation is cleared before the view is detached.
            view.clearAnimation()
        }
        rv.removeViewAt(index)
    }

    fun onOverlayEvent(event: r21) {
        val overlay = this.target as w0_2
        val message = event.b
        // A null or empty message leaves overlay.b unchanged.
        if (!TextUtils.isEmpty(message)) {
            val flagKey: il = ml.Ic
            // The message is stored only when the flag read through ml.Ic is false.
            if (!(q3.r_2.e.c.a(flagKey) as Boolean)) {
                overlay.b = message
            }
        }
        val code = event.a
        // Listed codes call overlay.d with a callback name and a map. Code 8157 clears b, c and a
        // instead of calling d. Unlisted codes do nothing.
        when (code) {
            8152 -> overlay.d("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> overlay.d("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> overlay.d("onLMDOverlayClose", HashMap<String, String>())
            8157 -> {
                overlay.b = null
                overlay.c = null
                overlay.a = false
            }
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                // The failing code is sent as text under the key error; for example, 8161 yields
                // error = "8161".
                map["error"] = code.toString()
                overlay.d("onLMDOverlayFailedToOpen", map)
            }
            else -> {
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // The listener must be an ItemSelectedListener whose owner is a MainActivity, or these
        // casts throw. With no listener, nothing runs and false is returned.
        val listener = (this.target as NavigationView).listener
        if (listener != null) {
            val mainActivity = (listener as ItemSelectedListener).owner as MainActivity
            val id: Int = item.itemId
            if (id == R.id.nav_rate) {
                val context: Context = mainActivity.applicationContext
                try {
                    // Tries the store app first by pinning the package. If no activity can handle
                    // that, ActivityNotFoundException sends control to the web URL below.
                    val rateIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())
                    )
                    // Assigning flags replaces any existing ones, and CLEAR_TOP is then added.
                    // NEW_TASK is required because the activity is started from the application
                    // context, not an Activity.
                    rateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    rateIntent.setPackage("com.android.vending")
                    context.startActivity(rateIntent)
                } catch (e: ActivityNotFoundException) {
                    val rateIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                    )
                    rateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    try {
                        context.startActivity(rateIntent)
                    } catch (browserException: Exception) {
                        Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show()
                    }
                }
                // Each menu action ends with this call on drawerLayout.
                mainActivity.drawerLayout.closeDrawers()
            } else if (id == R.id.nav_share) {
                val context: Context = mainActivity.applicationContext
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                // The shared text is the share_app_info string followed by a store link built from
                // the package name.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        context.getString(R.string.share_app_info)
                                .toString() + "\n\nDownload from: \n\n https://play.google.com/store/apps/details?id=" + context.getPackageName()
                )
                sendIntent.type = "text/plain"
                sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                try {
                    context.startActivity(sendIntent)
                } catch (e: Exception) {
                    Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show()
                }
                mainActivity.drawerLayout.closeDrawers()
            } else if (id == R.id.nav_more_app) {
                val context: Context = mainActivity.applicationContext
                val moreAppsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=#"))
                moreAppsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                moreAppsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                try {
                    context.startActivity(moreAppsIntent)
                } catch (browserException: Exception) {
                    Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show()
                }
                mainActivity.drawerLayout.closeDrawers()
            } else if (id == R.id.nav_contact) {
                val context: Context = mainActivity.applicationContext
                try {
                    // getPackageInfo can throw NameNotFoundException; the catch below turns that,
                    // or a failed start, into the same toast.
                    val packageInfo: PackageInfo = context.packageManager
                            .getPackageInfo(context.getPackageName(), 0)
                    val appVersion = packageInfo.versionName
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The
                    // recipient and subject travel as extras.
                    val contactIntent = Intent(Intent.ACTION_SENDTO)
                    contactIntent.data = Uri.parse("mailto:")
                    contactIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf<String>("support@mail.example")
                    )
                    contactIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Contact us about: " + context.resources.getString(R.string.app_name)
                                    .toString() + " with package: " + context.getPackageName() + " with version: " + appVersion
                    )
                    contactIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // startActivity receives the chooser intent, not contactIntent, so the chooser
                    // needs NEW_TASK of its own.
                    context.startActivity(Intent.createChooser(contactIntent, "Contact").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show()
                }
                mainActivity.drawerLayout.closeDrawers()
            } else if (id == R.id.nav_policy) {
                // Here the drawers close before the URL opens, unlike the other actions.
                mainActivity.drawerLayout.closeDrawers()
                AppUtils.openUrl(mainActivity.applicationContext, "https://privacy.example/policy")
                // Requests no transition animation for the activity's next transition.
                mainActivity.overridePendingTransition(0, 0)
            } else if (id == R.id.nav_bugs) {
                val context: Context = mainActivity.applicationContext
                try {
                    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.getPackageName(), 0)
                    val appVersion = packageInfo.versionName
                    // Follows the same path as the contact action; only the subject prefix and
                    // chooser title differ.
                    val bugReportIntent = Intent(Intent.ACTION_SENDTO)
                    bugReportIntent.data = Uri.parse("mailto:")
                    bugReportIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf<String>("support@mail.example")
                    )
                    bugReportIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "App report about: " + context.resources.getString(R.string.app_name)
                                    .toString() + " with package: " + context.getPackageName() + " with version: " + appVersion
                    )
                    bugReportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(Intent.createChooser(bugReportIntent, "Report").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show()
                }
                mainActivity.drawerLayout.closeDrawers()
            } else if (id == R.id.nav_app_version) {
            } else if (id == R.id.nav_app_developer) {
                // This item only closes the drawers. The nav_app_version item above does nothing
                // and leaves the drawer open.
                mainActivity.drawerLayout.closeDrawers()
            }
        }
        // Returns false after every branch, so MenuBuilder treats the item as not handled.
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    // Parent end: layout width minus its right padding.
    override fun getParentEnd(): Int {
        val layoutManager = this.target as RecyclerView.LayoutManager
        // For example, a width of 1080 and right padding of 16 give 1064.
        return layoutManager.width - layoutManager.paddingRight
    }

    override fun getParentStart(): Int {
        // A null target passes the nullable cast, and the !! then throws NullPointerException.
        return (this.target as RecyclerView.LayoutManager?)!!.paddingLeft
    }

    override fun getChildAt(i: Int): View? {
        return (this.target as RecyclerView.LayoutManager).getChildAt(i)
    }

    // Right edge of the child plus its decoration inset and right margin.
    override fun getChildEnd(child: View): Int {
        val lp: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
        this.target as RecyclerView.LayoutManager
        // For example, right 500, decoration inset 8 and margin 4 give an end of 512.
        return child.right + lp.decorInsets.right + lp.rightMargin
    }
}
