// Stands in for androidx.appcompat ContextThemeWrapper, handed to the platform ContextThemeWrapper.
package c.a.n

import android.content.Context
import android.view.ContextThemeWrapper

open class d_2(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
