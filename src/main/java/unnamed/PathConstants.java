package unnamed;

import static unnamed.StringCipher.decrypt;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 路径常量
 */
public interface PathConstants {

	public static final String key01 = decrypt("");

	public static final String key02 = decrypt("");

	public static final String key03 = decrypt("");

	public static final String key04 = decrypt("");

	public static final String separator = Constants.SEPARATOR;

	/**
	 * 使用 外部存储目录
	 */
	public static class StoragePaths {

		public static String rootDir = Environment.getExternalStorageDirectory().getPath();

		public static String appDir = rootDir + separator + decrypt("");

		public static String dataDir = appDir + separator + decrypt("");

		public static String packageDir = appDir + separator + AppUtils.getAppPackageName() + decrypt("");

		public static String cacheDir = appDir + separator + decrypt("");

		/**
		 * 无全部文件访问权限时改用应用私有的文档目录
		 */
		@TargetApi(Build.VERSION_CODES.R)
		public static void useAppFilesDir(Context context) {
			if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
					!Environment.isExternalStorageManager()) {
				rootDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
						.getAbsolutePath();
				appDir = rootDir + separator + decrypt("");
				dataDir = appDir + separator + decrypt("");
				packageDir = appDir + separator + AppUtils.getAppPackageName() + decrypt("");
				cacheDir = appDir + separator + decrypt("");
			}
		}
	}

	interface PreferenceKeys {

		public static final String key01 = decrypt("");

		public static final String key02 = decrypt("");

		public static final String key02_02 = decrypt("");

		public static final String key04 = decrypt("");

		public static final String key05 = decrypt("");

		public static final String key05_01 = decrypt("");

		public static final String key06 = decrypt("");

		public static final String key07 = decrypt("");

		public static final String key08 = decrypt("");

		public static final String key09 = decrypt("");

		public static final String key10 = decrypt("");

		public static final String key11 = decrypt("");

		public static final String key12 = decrypt("");

		public static final String key13 = decrypt("");

		public static final String key14 = decrypt("");

		public static final String key15 = decrypt("");

		public static final String key16 = decrypt("");

		public static final String key17 = decrypt("");

		public static final String key18 = decrypt("");

		public static final String key19 = decrypt("");

		public static final String key20 = decrypt("");

		public static final String key21 = decrypt("");

		public static final String key22 = decrypt("");

		public static final String key23 = decrypt("");

		public static final String key24 = decrypt("");

		public static final String key25 = decrypt("");

		public static final String key26 = decrypt("");

		public static final String key27 = decrypt("");

		public static final String key28 = decrypt("");

		public static final String key29 = decrypt("");
	}

	interface ExtraKeys {

		public static final String key01 = decrypt("");

		public static final String key02 = decrypt("");

		public static final String key03 = decrypt("");

		public static final String key04 = decrypt("");

		public static final String key05 = decrypt("");

		public static final String key06 = decrypt("");

		public static final String key07 = decrypt("");

		public static final String key08 = decrypt("");

		public static final String key09 = decrypt("");

		public static final String key10 = decrypt("");

		public static final String key11 = decrypt("");

		public static final String key12 = decrypt("");

		public static final String key13 = decrypt("");

		public static final String key14 = decrypt("");

		public static final String key15 = decrypt("");

		public static final String key16 = decrypt("");

		public static final String key17 = decrypt("");

	}
}
