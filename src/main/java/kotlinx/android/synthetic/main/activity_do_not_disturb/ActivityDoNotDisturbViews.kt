// Stands in for the Kotlin Android Extensions synthetic views of activity_do_not_disturb (removed in Kotlin 2).
package kotlinx.android.synthetic.main.activity_do_not_disturb

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvTurnOff: TextView get() = findViewById(R.id.tvTurnOff)
val Activity.rv_doNotDisturb: RecyclerView get() = findViewById(R.id.rv_doNotDisturb)
