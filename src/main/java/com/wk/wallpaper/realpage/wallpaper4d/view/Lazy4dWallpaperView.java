package com.wk.wallpaper.realpage.wallpaper4d.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.opengl.GLSurfaceView;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.wk.pixel4d.Pixel4dRenderer;
import com.wk.pixel4d.sensors.SensorsForeground;
import com.wk.wallpaper.bean.Preview4dData;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.View4dWallpaperBinding;
import com.wk.wallpaper.realpage.wallpaper4d.vm.Preview4dViewModel;
import com.wk.wallpaper.view.BaseWallpaperView;

import java.io.File;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.ImageLoader;
import unnamed.PreviewRepository;
import unnamed.SettingsHolder;
import unnamed.StringDecoder;
import unnamed.ThemeRenderLoader;
import unnamed.ThreadPool;

/**
 * A 4D wallpaper's page (type 10): its cover while its layers load from the server, then the layers
 * on the 4D renderer, tilted by the device's sensors through the sensor service. Its control bar
 * asks the page's host to set the wallpaper. The detail pager and the 4D preview page show it.
 */
public class Lazy4dWallpaperView extends BaseWallpaperView<View4dWallpaperBinding> {

    private Pixel4dRenderer renderer;
    private SensorsForeground sensors;
    private boolean sensorsBound;

    private final ServiceConnection sensorConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof SensorsForeground.LocalBinder) {
                sensors = ((SensorsForeground.LocalBinder) service).getService();
                sensors.restart();
                renderer.setSensorListener(sensors.getListener());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sensors = null;
        }
    };

    public Lazy4dWallpaperView(@NonNull Context context) {
        super(context);
    }

    public Lazy4dWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Lazy4dWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        binding = View4dWallpaperBinding.inflate(LayoutInflater.from(context), this, true);
        setupEventHandlers(binding.controlView);
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int index, String pageName) {
        this.record = data;
        binding.controlView.setData(data, pageName);
        ImageLoader.with(getContext()).load(data.getSourceUrl()).placeholder(ThreadPool.defaultImage()).into(binding.ivCoverImage);
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            Preview4dViewModel viewModel = new ViewModelProvider(activity).get(Preview4dViewModel.class);
            viewModel.getDetailLiveData().observe(activity, this::showLayers);
            viewModel.requestDetail(data.getSourceId(), index, pageName, false, 0);
        }
    }

    /** The wallpaper's layers are in the cache: they go to the renderer, which replaces the cover. */
    private void showLayers(Preview4dData layers) {
        DialogHelper.dismissLoading();
        if (record == null || renderer != null || !String.valueOf(record.getSourceId()).equals(layers.getSourceId())) {
            return;
        }
        ThemeRenderLoader.ThemeBundle bundle = new ThemeRenderLoader.ThemeBundle();
        bundle.setLayer0(readLayer(layers, 0));
        bundle.setLayer1(readLayer(layers, 1));
        bundle.setLayer2(readLayer(layers, 2));
        bundle.setReady(true);
        renderer = new Pixel4dRenderer(bundle, SettingsHolder.get());
        GLSurfaceView surface = new GLSurfaceView(getContext());
        surface.setEGLContextClientVersion(2);
        surface.setRenderer(renderer);
        binding.flContent.addView(surface);
        binding.ivCoverImage.setVisibility(GONE);
        sensorsBound = getContext().bindService(new Intent(getContext(), SensorsForeground.class),
                sensorConnection, Context.BIND_AUTO_CREATE);
    }

    /** The layer's file, as PreviewRepository names it in the wallpaper's cache folder; null if there is none. */
    private static byte[] readLayer(Preview4dData layers, int index) {
        List<String> urls = layers.getLayerUrl();
        if (urls == null || index >= urls.size()) {
            return null;
        }
        String url = urls.get(index);
        File file = new File(new File(PreviewRepository.Companion.getCacheDir2(), layers.getSourceId()),
                url.substring(url.indexOf(StringDecoder.decode("")) + 1));
        return ThemeRenderLoader.ThemeBundle.readFileBytes(file.getAbsolutePath());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorsBound) {
            sensorsBound = false;
            getContext().unbindService(sensorConnection);
        }
    }

    @Override
    public int getWallpaperType() {
        return 10;
    }

    public void refresh() {
        reload();
    }
}
