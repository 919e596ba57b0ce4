/*
 * Full-screen scratch pad dialog around a DrawView, keyed by an exercise id so each exercise keeps
 * its own sketch in SPUtil storage. The constructor restores any saved strokes, rebuilding their
 * Paths from stored coordinates, and wires the undo, redo, clear and back buttons. Leaving through
 * the header back button or the back key saves the stroke history as JSON under the id. This
 * happens only when there is history, the id is non-null and the static change flag is true. The
 * back key also records the id in a list stored under "SPDRAW".
 */
package com.zaltavan.dratatro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Path;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.widget.drawview.DrawMove;
import com.zaltavan.dratatro.widget.drawview.DrawView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DrawViewDialog extends Dialog{
	private Context mContext;
	/**
	 * Static, so every instance shares it; the constructor resets it to false, and nothing in this
	 * class sets it to true.
	 */
	public static boolean change = false;
	private DrawView dvDrawView;
	// 习题的唯一标示
	private String mSysid = "";
	public DrawViewDialog(Context context, String sysid) {
		this(context, R.style.Dialog, sysid);
	}
	public DrawViewDialog(Context context, int theme, String sysid) {
		super(context, theme);
		setContentView(R.layout.diaog_drawview);
		mContext = context;
		mSysid = sysid;
		change = false;
		ImageView ivHeaderBack = findViewById(R.id.iv_header_back);
		ImageView ivDrawviewLast = findViewById(R.id.iv_drawview_last);
		ImageView ivDrawviewBefore = findViewById(R.id.iv_drawview_before);
		ImageView ivDrawviewClean = findViewById(R.id.iv_drawview_clean);
		dvDrawView = findViewById(R.id.dv_drawView);


		// 显示上次画的轨迹
		if (mSysid != null) {
			WeakReference<List<DrawMove>> drawMoveHistoryW;

			if (SPUtil.contains(context.getApplicationContext(), mSysid)) {
				String drawViewH = (String) SPUtil.get(context.getApplicationContext(), mSysid, "");
				drawMoveHistoryW = new WeakReference<List<DrawMove>>(JsonMananger.jsonToList(drawViewH, DrawMove.class));
				List<DrawMove> drawMoveHistory = drawMoveHistoryW.get();
				if (drawMoveHistory != null) {
					int sizeS = drawMoveHistory.size();
					for (int i = 0; i < sizeS; i++) {
						// Saved Paths are discarded and rebuilt from coordinates: the first start
						// point becomes the moveTo and every end point a lineTo. A stroke with
						// three end points therefore becomes one move and three line segments.
						drawMoveHistory.get(i).getDrawingPathList().clear();
						WeakReference<Path> mPathW = new WeakReference<Path>(new Path());
						Path path = mPathW.get();
						int size = drawMoveHistory.get(i).getEndX().size();
						for (int j = 0; j < size; j++) {
							if (j == 0) {
								path.moveTo(drawMoveHistory.get(i).getStartX().get(j), drawMoveHistory.get(i).getStartY().get(j));
							}
							path.lineTo(drawMoveHistory.get(i).getEndX().get(j), drawMoveHistory.get(i).getEndY().get(j));
						}
						drawMoveHistory.get(i).getDrawingPathList().add(path);
					}
					dvDrawView.setDrawMoveHistory(drawMoveHistory);
					// Pointing the index at the last stroke makes every restored stroke visible
					// and available to undo.
					dvDrawView.setDrawMoveHistoryIndex(sizeS - 1);
				}
			}
		}
		setCanceledOnTouchOutside(true);
		Window w = getWindow();
        // Zero decor padding plus MATCH_PARENT in both directions lets the dialog fill the screen.
        if (w != null) {
			w.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			lp.gravity = Gravity.CENTER;
			w.setAttributes(lp);
        }

		ivHeaderBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses the same save guard as the back key, but here the Path lists are not
				// cleared and the SPDRAW list is not updated.
				if (dvDrawView.getDrawMoveHistoryIndex() > -1 && dvDrawView.getDrawMoveHistory().size() > 0 && mSysid != null && change) {
					String ss = JsonMananger.beanToJson(dvDrawView.getDrawMoveHistory());
					SPUtil.put(mContext.getApplicationContext(), mSysid, ss);
				}
				superDismiss();
			}
		});
		// Enlarges the back icon's touch area by the given margins.
		ViewUtil.expandViewTouchDelegate(ivHeaderBack, 5, 5, 10, 10);

		ivDrawviewLast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (dvDrawView.canUndo()) {
					dvDrawView.undo();
				}
			}
		});

		ivDrawviewBefore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (dvDrawView.canRedo()) {
					dvDrawView.redo();
				}
			}
		});

		ivDrawviewClean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dvDrawView.restartDrawing();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dvDrawView.getDrawMoveHistoryIndex() > -1 && dvDrawView.getDrawMoveHistory().size() > 0 && mSysid != null
					&& change) {
				int sizeS = dvDrawView.getDrawMoveHistory().size();
				// Path objects are cleared before serializing so only coordinates are written; the
				// constructor's restore loop rebuilds them.
				for (int i = 0; i < sizeS; i++) {
					dvDrawView.getDrawMoveHistory().get(i).getDrawingPathList().clear();
				}
				String ss = JsonMananger.beanToJson(dvDrawView.getDrawMoveHistory());
				SPUtil.put(mContext.getApplicationContext(), mSysid, ss);
				List<String> sysidList = new ArrayList();
				if (SPUtil.contains(mContext.getApplicationContext(),"SPDRAW")) {
					String draw =  (String) SPUtil.get(mContext.getApplicationContext(),"SPDRAW","");
					sysidList = JsonMananger.jsonToList(draw, String.class);
				}
				// If the stored list parses to null, nothing is added before the value is written
				// back.
				if(sysidList != null){
					sysidList.add(mSysid);
				}
				SPUtil.put(mContext.getApplicationContext(),"SPDRAW",JsonMananger.beanToJson(sysidList));
			}
			superDismiss();
			// Returning true consumes the back key so the default handling does not run after
			// dismissing.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void superShow() {
		super.show();
	}

	public void superDismiss() {
		super.dismiss();
	}

}
