// Stand-in for the camera scan screen of Huawei's scan kit (com.huawei.hms:scan), which no
// registry here serves and no camera here can feed: the "scanned" text is typed (or given as the
// extra "text") and handed back, on OK, as an HmsScanBase under "scanResult" with RESULT_OK.
package com.huawei.hms.ml.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanStandInActivity extends Activity {
    public EditText text;
    public Button ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        text = new EditText(this);
        text.setText(getIntent().getStringExtra("text"));
        ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("scanResult", new HmsScanBase(text.getText().toString())));
            finish();
        });
        layout.addView(text);
        layout.addView(ok);
        setContentView(layout);
    }
}
