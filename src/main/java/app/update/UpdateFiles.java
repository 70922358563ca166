/*
 * Decides whether the downloaded phoenix-update.apk may be used, and finds it by the same fixed
 * path that DownloadUpdate writes. A file passes only if it exists, is non-empty and parses as a
 * package archive, and only if it has the running app's package name, the expected version code
 * and the same set of signatures as the installed app. Any Exception during the check counts as
 * invalid.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public abstract class UpdateFiles {
    public static boolean isUpdateApkValid(Context context, File file, int versionCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean exists = file.exists();
        boolean valid = false;
        if (exists && file.length() > 0) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                if (packageArchiveInfo == null) {
                    return false;
                }
                // On Android P and later the long version code is cast to int, which keeps only
                // its low 32 bits; older releases read the int versionCode field.
                int archiveVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
                // The && order means the installed-package signature lookup runs only after the
                // name and version already match.
                if (Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName()) && archiveVersionCode == versionCode && hasInstalledSignatures(packageManager, context.getPackageName(), packageArchiveInfo)) {
                    valid = true;
                }
            } catch (Exception unused) {
            }
        }
        return valid;
    }

    private static boolean hasInstalledSignatures(PackageManager packageManager, String packageName, PackageInfo archiveInfo) throws PackageManager.NameNotFoundException {
        Signature[] archiveSignatures = archiveInfo.signatures;
        // If the package is not installed, this throws NameNotFoundException, which
        // isUpdateApkValid's catch turns into false.
        Signature[] installedSignatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        if (archiveSignatures == null || archiveSignatures.length == 0 || installedSignatures == null || installedSignatures.length == 0) {
            return false;
        }
        // Signatures are compared as sets, so order and duplicates are ignored: archive [A, B]
        // matches installed [B, A], but [A] does not match [A, B].
        return new HashSet<>(Arrays.asList(archiveSignatures)).equals(new HashSet<>(Arrays.asList(installedSignatures)));
    }

    public static File getUpdateApkFile(Context context, int versionCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "phoenix-update.apk");
        // Returns null both when the file is missing and when it fails any check, so callers
        // cannot tell the two apart.
        if (!isUpdateApkValid(context, file, versionCode)) {
            return null;
        }
        return file;
    }
}
