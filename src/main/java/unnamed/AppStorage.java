/*
 * Builds per-app working directories under a storage root and keeps one instance in a static
 * singleton set by init. The constructor sets the static appDirPrefix first. Each generate*Path
 * method then joins that prefix with the optional type, folderName and a kind suffix, and resolves
 * the result against getStorageDir; mkdirs creates any directory that is missing. The *PathName
 * helpers read through getInstance, so init must run before them, and the static apk accessors
 * need init or initApkPath. copyFile streams one file to another and reports the target path
 * through CopyCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * App 工作空间
 */
public class AppStorage {
    public static AppStorage instance;
    public static File storageDir;
    public static String appDirPrefix;

    /**
     * 创建各类型目录
     * @param context
     * @param type 子目录名，可为 null
     */
    public AppStorage(Context context, String type) {
        // Must be set before the generate*Path calls below, which all read this static prefix;
        // every new instance or initApkPath call overwrites it.
        appDirPrefix ="/Android/data/" + context.getPackageName() + "/";
        // folderName already holds "data" here, since field initializers run before the
        // constructor body; with type "chat" the voice directory becomes the storage root plus
        // /Android/data/<package>/chat/data/voice/.
        voiceDir = generateVoicePath(type,folderName,context);
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        imageDir = generateImagePath(type,folderName,context);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        videoDir = generateVideoPath(type,folderName,context);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        fileDir = generateFilePath(type,folderName,context);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        // The apk directory ignores type and folderName, so every instance shares one
        // /Android/data/<package>/apk directory.
        apkDir = new File(getStorageDir(context), appDirPrefix + "apk");
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }

    }


    private static File generateFilePath(String type,String folderName ,Context context) {
        StringBuilder filePath = new StringBuilder();
        // A null type drops that level, giving <prefix>data/file/ instead of
        // <prefix><type>/data/file/.
        if (type == null) {
            filePath.append(appDirPrefix+folderName+"/file/");
        } else {
            filePath.append(appDirPrefix+type+ "/" + folderName + "/file/");
        }
        return new File(getStorageDir(context), filePath.toString());
    }


        private static File  generateImagePath(String type, String folderName, Context context) {
        StringBuilder path = new StringBuilder();
        if (type == null) {
            path.append(appDirPrefix +folderName+"/image/");
        } else {
            path.append(appDirPrefix + type + "/" + folderName + "/image/");
        }
        return new File(getStorageDir(context), path.toString());
    }

    private static File  generateVideoPath(String type,String folderName ,Context context) {
        StringBuilder filePath = new StringBuilder();
        if (type == null) {
            filePath.append(appDirPrefix+folderName+"/video/");
        } else {
            filePath.append(appDirPrefix+type+ "/" + folderName + "/video/");
        }
        return new File(getStorageDir(context), filePath.toString());
    }

    private static File  generateVoicePath(String type,String folderName ,Context context) {
        StringBuilder filePath = new StringBuilder();
        if (type == null) {
            filePath.append(appDirPrefix+folderName+"/voice/");
        } else {
            filePath.append(appDirPrefix+type+ "/" + folderName + "/voice/");
        }
        return new File(getStorageDir(context), filePath.toString());
    }

    /**
     * The external root is returned uncached while it exists; only when it is missing is the
     * internal files directory stored, and from then on that one is returned even if external
     * storage later exists.
     */
    private static File getStorageDir(Context context) {
        if (null == storageDir) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir.exists()) {
                // 外部存储目录不缓存，每次重新检查
                return dir;
            }
            storageDir = context.getFilesDir();
        }
        return storageDir;
    }

    public String folderName = "data";
    public File fileDir;
    public File imageDir = null;//图片目录
    public File videoDir = null;//视频目录
    public File voiceDir = null;//音频目录

    public static File apkDir;

    public File getFilePath() {
        return fileDir;
    }

    /**
     * Reads the singleton rather than this instance, so any instance yields paths of the one set
     * by init, and a null singleton throws.
     */
    public String getFilePathName(String path) {
        return getInstance().getFilePath() + "/" + path;
    }
    public File getImagePath() {
        return imageDir;
    }
    public String getImagePathName(String path) {
        return getInstance().getImagePath() + "/" + path;
    }
    public File getVideoPath() {
        return videoDir;
    }
    public String getVideoPathName(String path) {
        return  getInstance().getVideoPath() + "/" + path;
    }
    public File getVoicePath() {
        return voiceDir;
    }
    public String getVoicePathName(String path) {
        return getInstance().getVoicePath() + "/" + path;
    }

    /**
     * 获取 apk 目录
     *
     * @return
     */
    public static File getApkPath() {
        return apkDir;
    }

    /**
     * Before init or initApkPath, apkDir is null and the returned string starts with "null/".
     */
    public static String getApkPath(String apkName) {
        return getApkPath() + "/" + apkName;
    }

    public static File getConfigPath(Context context) {
        // Builds its own prefix instead of reading appDirPrefix, so it works without init.
        String prefix ="/Android/data/" + context.getPackageName() + "/";
        File  path = new File(getStorageDir(context), prefix + "config");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    public static AppStorage getInstance() {
        return instance;
    }

    public static AppStorage init(Context context, String type) {
        instance = new AppStorage(context,type);
        return instance;
    }


    public static void initApkPath(Context context) {
        appDirPrefix = "/Android/data/" + context.getPackageName() + "/";
        apkDir = new File(getStorageDir(context), appDirPrefix + "apk");
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
    }


    public  interface CopyCallback {
        void onSuccess(String filePath);
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public void copyFile(String oldPath, String newPath,CopyCallback callback) {
        // Any exception is printed and swallowed, and the callback is then not called; nor is it
        // when the source does not exist.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                // Try-with-resources closes both streams before the callback runs, so the copy is
                // flushed when onSuccess sees newPath.
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        // bytesum totals the bytes copied so far and is printed after each chunk.
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
                callback.onSuccess(newPath);
            }
        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }

    }

}
