package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

/**
 * 获取mmkv的工具类
 */
public class MmkvFactory {

    private static String processPrefix;


    private static void initPrefix(){
        if(processPrefix!=null){
            return;
        }
        //拼接后缀，适应多进程
        String processId = ProcessUtils.getCurrentProcessName();
        if (!processId.contains(StringDecryptor.decrypt(""))){
            processPrefix = "";
            return;
        }
        processPrefix = processId.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))+StringDecryptor.decrypt("");
    }
    /**
     * 获取mmkv
     * @param keyName key名字
     * @return MMKV
     */
    public static MMKV getMmkv(String keyName){
        initPrefix();
        return MMKV.mmkvWithID(processPrefix+keyName);
    }

}
