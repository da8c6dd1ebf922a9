/*
 * Stands in for the view properties that the kotlin-android-extensions plugin generated for
 * res/layout/activity_new_event.xml (import kotlinx.android.synthetic.main.activity_new_event.*).
 * The plugin does not run with Kotlin 2.x, so each property looks its view up by id; there is no
 * view cache and a missing view throws.
 */
@file:Suppress("PackageDirectoryMismatch")

package kotlinx.android.synthetic.main.activity_new_event

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.garlero.riseliving.R

/**
 * Each property is an inline extension on any Activity, so every read becomes a new
 * requireViewById call at the place it is used. Code that uses one view many times in a method can
 * keep it in a local val. Lookups only succeed after setContentView has inflated the layout. R ids
 * are shared across the whole app, so another Activity whose layout reuses a name such as tvTitle
 * gets its own view back.
 */
inline val Activity.clSpecificResident: ConstraintLayout get() = ActivityCompat.requireViewById(this, R.id.clSpecificResident)
inline val Activity.tvMakePostVisible: TextView get() = ActivityCompat.requireViewById(this, R.id.tvMakePostVisible)
inline val Activity.tvSpecificResident: TextView get() = ActivityCompat.requireViewById(this, R.id.tvSpecificResident)
inline val Activity.clMyTenant: ConstraintLayout get() = ActivityCompat.requireViewById(this, R.id.clMyTenant)
inline val Activity.clMakePost: ConstraintLayout get() = ActivityCompat.requireViewById(this, R.id.clMakePost)
/**
 * The declared type sets the generic type of requireViewById. If the view found under the id is of
 * another class, reading the property throws ClassCastException rather than returning null.
 */
inline val Activity.ivBack: ImageView get() = ActivityCompat.requireViewById(this, R.id.ivBack)
inline val Activity.llAddPictures: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llAddPictures)
inline val Activity.llStartDate: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llStartDate)
inline val Activity.llEndDate: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llEndDate)
inline val Activity.llRepeat: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llRepeat)
inline val Activity.llCustomRepeatType: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llCustomRepeatType)
inline val Activity.llHowLongRepeat: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llHowLongRepeat)
inline val Activity.llRepeatEndDate: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llRepeatEndDate)
/**
 * Each switch is looked up separately from the rows and fields beside it, such as llTrackRSVP and
 * etTrackRSVP, so reading one property never inflates or touches another.
 */
inline val Activity.switchTrackRSVP: SwitchCompat get() = ActivityCompat.requireViewById(this, R.id.switchTrackRSVP)
inline val Activity.switchRSVP: SwitchCompat get() = ActivityCompat.requireViewById(this, R.id.switchRSVP)
inline val Activity.switchAllDayEvent: SwitchCompat get() = ActivityCompat.requireViewById(this, R.id.switchAllDayEvent)
inline val Activity.switchSendEmail: SwitchCompat get() = ActivityCompat.requireViewById(this, R.id.switchSendEmail)
inline val Activity.switchEnableComments: SwitchCompat get() = ActivityCompat.requireViewById(this, R.id.switchEnableComments)
inline val Activity.switchSendPushNotifications: SwitchCompat get() = ActivityCompat.requireViewById(this, R.id.switchSendPushNotifications)
inline val Activity.llTrackRSVP: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llTrackRSVP)
/**
 * The name llSEndEmail must match the id in R exactly, capital E included, or this will not
 * compile.
 */
inline val Activity.llSEndEmail: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llSEndEmail)
inline val Activity.tvStartDate: TextView get() = ActivityCompat.requireViewById(this, R.id.tvStartDate)
inline val Activity.tvEndDate: TextView get() = ActivityCompat.requireViewById(this, R.id.tvEndDate)
/**
 * daySelectorWeakly is the only AdapterView here, so its cells come from whatever adapter the
 * activity sets on it, not from this property.
 */
inline val Activity.daySelectorWeakly: GridView get() = ActivityCompat.requireViewById(this, R.id.daySelectorWeakly)
inline val Activity.tvWeekRepeatSelection: TextView get() = ActivityCompat.requireViewById(this, R.id.tvWeekRepeatSelection)
inline val Activity.ivRepeatWeekDayMandatorySelection: ImageView get() = ActivityCompat.requireViewById(this, R.id.ivRepeatWeekDayMandatorySelection)
inline val Activity.ivRepeatEndMandatorySelection: ImageView get() = ActivityCompat.requireViewById(this, R.id.ivRepeatEndMandatorySelection)
inline val Activity.ivCustomRepeatMandatorySelection: ImageView get() = ActivityCompat.requireViewById(this, R.id.ivCustomRepeatMandatorySelection)
/**
 * Several ids here, such as tvUserName, ivAvatar, tvTitle and ivBack, are generic names. An
 * Activity whose layout contains more than one view with the same id gets the first one that
 * findViewById reaches.
 */
inline val Activity.tvUserName: TextView get() = ActivityCompat.requireViewById(this, R.id.tvUserName)
inline val Activity.ivAvatar: ImageView get() = ActivityCompat.requireViewById(this, R.id.ivAvatar)
inline val Activity.progressBarAvatar: ProgressBar get() = ActivityCompat.requireViewById(this, R.id.progressBarAvatar)
inline val Activity.tvTitle: TextView get() = ActivityCompat.requireViewById(this, R.id.tvTitle)
inline val Activity.tvDone: TextView get() = ActivityCompat.requireViewById(this, R.id.tvDone)
inline val Activity.llAddPdfs: LinearLayout get() = ActivityCompat.requireViewById(this, R.id.llAddPdfs)
inline val Activity.tvVisiblePeopleCount: TextView get() = ActivityCompat.requireViewById(this, R.id.tvVisiblePeopleCount)
/**
 * No property returns a RadioGroup, so callers reach each of the three buttons on its own and read
 * isChecked from each.
 */
inline val Activity.rbEntireProperty: RadioButton get() = ActivityCompat.requireViewById(this, R.id.rbEntireProperty)
inline val Activity.rbMyTenant: RadioButton get() = ActivityCompat.requireViewById(this, R.id.rbMyTenant)
inline val Activity.rbSpecificResident: RadioButton get() = ActivityCompat.requireViewById(this, R.id.rbSpecificResident)
inline val Activity.tvSelectedResidentCount: TextView get() = ActivityCompat.requireViewById(this, R.id.tvSelectedResidentCount)
inline val Activity.tvSelectedResident: TextView get() = ActivityCompat.requireViewById(this, R.id.tvSelectedResident)
inline val Activity.tvRepeat: TextView get() = ActivityCompat.requireViewById(this, R.id.tvRepeat)
/**
 * An EditText's text is a live Editable read from the view at that moment. Callers that keep a
 * value need to call toString().
 */
inline val Activity.etEnterTitle: EditText get() = ActivityCompat.requireViewById(this, R.id.etEnterTitle)
inline val Activity.etDescription: EditText get() = ActivityCompat.requireViewById(this, R.id.etDescription)
inline val Activity.etLocation: EditText get() = ActivityCompat.requireViewById(this, R.id.etLocation)
inline val Activity.tvRepeatEndDate: TextView get() = ActivityCompat.requireViewById(this, R.id.tvRepeatEndDate)
inline val Activity.etTrackRSVP: EditText get() = ActivityCompat.requireViewById(this, R.id.etTrackRSVP)
inline val Activity.tvCustomRepeatType: TextView get() = ActivityCompat.requireViewById(this, R.id.tvCustomRepeatType)
inline val Activity.tvHowLongRepeat: TextView get() = ActivityCompat.requireViewById(this, R.id.tvHowLongRepeat)
/**
 * A fragment transaction needs only R.id.fragmentContainer, so adding a fragment to this container
 * does not require reading the property.
 */
inline val Activity.fragmentContainer: FrameLayout get() = ActivityCompat.requireViewById(this, R.id.fragmentContainer)
