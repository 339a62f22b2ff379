package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ProgressListener {


    void onItemClick(
            /**
             * The BaseQuickAdapter
             */
            @NonNull BaseQuickAdapter adapter,
            /**
             * The itemChildView of the item.
             */
            @NonNull View view,
            /**
             * The position of itemView in the adapter.
             */
            int position);

}
