package kotlinx.android.synthetic.main.fragment_theme_inner

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.wk.theme.R

/** The views of fragment_theme_inner that its page reads by id (what the removed synthetic-views plugin generated). */
val Fragment.ll_empty: LinearLayout
    get() = requireView().findViewById(R.id.ll_empty)
