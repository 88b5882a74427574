// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry here serves.
// It holds only the members the app calls: the constructor and request(...).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks for runtime permissions and answers with one Boolean: true only if all were granted. */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once when subscribed: at once if everything is already granted, else after the system's answer. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) return Observable.just(true);
            RequestFragment fragment = new RequestFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            fragment.requestPermissions(permissions, REQUEST_CODE);
            return fragment.result.take(1);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A view-less fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean granted = grantResults.length == permissions.length;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onComplete();
        }
    }
}
