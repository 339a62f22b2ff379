package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.xiang.yun.common.base.common.account.CoinBean;
import com.xiang.yun.common.base.common.account.UserInfoBean;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.beans.VideoAdTransitionBean;
import com.xiang.yun.support.R;

import java.math.BigDecimal;

public class WatchAdDialog extends ProgressDialog {

    private TextView tipsView;
    private TextView coinInfoView;
    private VideoAdTransitionBean transitionBean;
    private View animationView;

    public WatchAdDialog(Context context) {
        super(context, R.layout.xysdk_watch_ad_delegae_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void loadCoinInfo() {
        IUserService service = ServiceLocator2.getService(IUserService.class);
        service.getUserInfoFromNet(new ConfigCallback<UserInfoBean>() {
            @Override
            public void onError(String error) {
                if (coinInfoView != null) {
                    coinInfoView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccess(UserInfoBean data) {
                if (data != null) {
                    if (coinInfoView != null) {
                        CoinBean userCoin = data.getUserCoin();
                        int coin = 0;
                        if (userCoin != null) {
                            coin = userCoin.getCoin();
                        }
                        BigDecimal balance = data.getBalance();
                        coinInfoView.setText(String.format(StringDecoder.decode(""), coin, balance));
                        coinInfoView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setFullScreen() {
        Window win = getWindow();
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        animationView = findViewById(R.id.fo_light);
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();//没有衰减，匀速
        rotate.setInterpolator(lin);//设置插值器
        rotate.setDuration(2500);//设置动画持续周期
        rotate.setRepeatCount(-1); // 重复次数
        animationView.setAnimation(rotate);
        rotate.start();
        coinInfoView = findViewById(R.id.user_coin_info);
        tipsView = findViewById(R.id.watch_tips);
        TextView coinView = findViewById(R.id.reward_coin_tip);
        coinView.setText(String.format(StringDecoder.decode(""), transitionBean.getCoin()));
        loadCoinInfo();
        if (!TextUtils.isEmpty(transitionBean.getTips())) {
            tipsView.setText(transitionBean.getTips());
        } else {
            tipsView.setText(StringDecoder.decode(""));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animationView != null) {
            animationView.clearAnimation();
        }
    }

    public void showAd(VideoAdTransitionBean transitionBean) {
        if (transitionBean == null) return;
        this.transitionBean = transitionBean;
        super.show();
    }

}
