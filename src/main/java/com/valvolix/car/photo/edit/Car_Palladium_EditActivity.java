/*
 * Runs the photo editing screen. It shows the cropped photo, lets the user lay image stickers and
 * text stickers over it, and loads online sticker categories and backgrounds as JSON on
 * AsyncTasks, handing the results to adapters on the main thread. It also has an eraser that draws
 * transparent strokes onto a working copy of the image. Touch input flows through
 * CanvasTouchListener into beginPath, addPoint and drawCurrentPath, and commitPath then files each
 * stroke into undo lists that undo, redo and redrawHistory replay over baseBitmap. initControls
 * must set the canvas size before initDrawingCanvas builds the bitmaps. photoBitmap, selectedFrame
 * and backgroundGrid are static and shared with other classes.
 */
package com.valvolix.car.photo.edit;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.BackgroundItem;
import com.valvolix.car.photo.edit.Class.BitmapStickerView;
import com.valvolix.car.photo.edit.Class.Car_Palladium_BrushImageView;
import com.valvolix.car.photo.edit.Class.Car_Palladium_NetworkChangeReceiver;
import com.valvolix.car.photo.edit.Class.Car_Palladium_TouchImageView;
import com.valvolix.car.photo.edit.Class.CategoryItem;
import com.valvolix.car.photo.edit.Class.HttpFetcher;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.Class.StickerCategory;
import com.valvolix.car.photo.edit.Class.StickerView;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import paladium_helper.AdsHelper;

public class Car_Palladium_EditActivity extends AppCompatActivity {
    ImageView textEditorIcon;
    TextView magazineText;
    ImageView textStickerIcon;
    ImageView onlineStickerIcon;
    ImageView onlineBgIcon;
    ImageView galleryIcon;
    ImageView opacityIcon;
    ImageView magazineIcon;
    ImageView magazineFrameIcon;
    ImageView verticalFlipIcon;
    ImageView horizontalFlipIcon;
    ImageView eraserIcon;
    TextView toolLabel1;
    TextView toolLabel2;
    /**
     * Static so that other classes can reach the background grid. bindViews assigns it each time
     * the activity is created.
     */
    public static GridView backgroundGrid;
    TextView toolLabel3;
    TextView toolLabel4;
    TextView toolLabel5;
    TextView toolLabel6;
    TextView toolLabel7;
    TextView toolLabel8;
    TextView toolLabel9;
    LinearLayout textStickerLayout;
    LinearLayout textEditorLayout;
    LinearLayout magazineLayout;
    LinearLayout eraserLayout;
    LinearLayout horizontalFlipLayout;
    LinearLayout verticalFlipLayout;
    LinearLayout opacityLayout;
    LinearLayout onlineStickerLayout;
    LinearLayout galleryLayout;
    LinearLayout onlineBgLayout;
    SeekBar seekBar;
    TextView displayText;
    /**
     * Static frame image. onCreate loads the "bg_pass" URL into it with Picasso, and
     * showTextDialog gives it a touch listener.
     */
    public static ImageView selectedFrame;
    ImageView displayImage;
    Button backToOfflineButton;
    LinearLayout nextLayout;
    LinearLayout backLayout;
    /**
     * The photo being edited, shared statically. It is set from the crop activity's cropBitmap in
     * onCreate, from onActivityResult, and from captureView.
     */
    public static Bitmap photoBitmap;
    Uri imageUri;
    /**
     * Holds the result of the latest renderViewToBitmap call. Each call replaces it.
     */
    public static Bitmap viewBitmap;
    private static Canvas viewCanvas;
    public static Bitmap sharedBitmap;
    FrameLayout frameContainer;
    RecyclerView frameRecycler;
    RecyclerView stickerRecycler;
    RecyclerView textStickerRecycler;
    RecyclerView capRecycler;
    RecyclerView gogglesRecycler;
    RecyclerView onlineStickerRecycler;
    Typeface typeface;
    com.valvolix.car.photo.edit.adapter.OnlineGridAdapter frameAdapter;
    com.valvolix.car.photo.edit.adapter.BackgroundAdapter backgroundAdapter;
    com.valvolix.car.photo.edit.adapter.OnlineStickerAdapter onlineStickerAdapter;
    /**
     * The list that the online sticker adapter shows. ParseStickerCategoriesTask replaces its
     * contents only in onPostExecute, on the main thread.
     */
    ArrayList<StickerCategory> stickerCategories = new ArrayList<>();
    final ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Every StickerView added through addStickerResource or addStickerBitmap, in the order they
     * were added.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    StickerView activeSticker;//current active sticker view
    BitmapStickerView activeTextSticker;
    LinearLayout toolbarLayout;
    Car_Palladium_TouchImageView touchImageView;
    TextView toolbarTitle;
    RelativeLayout canvasContainer;
    Car_Palladium_BrushImageView brushImageView;
    ImageView undoButton;
    ImageView redoButton;
    ImageView eraserDoneIcon;
    ImageView eraserCancelIcon;

    /**
     * The stroke being drawn, in image pixel coordinates. commitPath hands this object to
     * undoPaths and starts a new one, so the committed stroke is not changed by later drawing.
     */
    Path currentPath;//the current touch path
    float touchX, touchY;//px position on screen
    int canvasWidth, canvasHeight;

    boolean strokeInBounds;//set once the stroke touches the image
    /**
     * touchMode is 1 while a finger draws, 2 while a multi-finger gesture goes to touchImageView,
     * and 0 when idle. pointCount counts stroke points up to maxPoints, and reaching 20 sets
     * limitReached.
     */
    int pointCount, touchMode, maxPoints = 20;//helping draw less points

    //memory bitmaps
    Bitmap baseBitmap, workBitmap, previousBitmap, sourceBitmap;
    //memory canvas
    Canvas drawCanvas;
    SeekBar brushSizeSeekBar, offsetSeekBar;
    /**
     * Vertical distance in screen pixels between the finger and the point that is erased. It is
     * 0..350 through offsetSeekBar.
     */
    int brushOffset = 250;
    /**
     * Set to true only when fitBitmapToCanvas returns a smaller copy instead of the source itself.
     */
    boolean isScaled;
    /**
     * Once a stroke has 20 points, this keeps onTouch in drawing mode even if a second finger
     * lands, so a long stroke is not turned into a zoom.
     */
    boolean limitReached = false;
    /**
     * When undoPaths holds this many strokes, commitPath burns the oldest into baseBitmap for
     * good, so at most 10 strokes can be undone.
     */
    int maxHistory = 10;
    Point screenSize;
    /**
     * Brush diameter in screen pixels, 20..170 through the seek bar.
     */
    float brushSize = 70;
    /**
     * Stroke width in image pixels for the current stroke. beginPath computes it from brushSize
     * and the zoom at the moment the finger goes down.
     */
    int brushWidth;

    /**
     * undoPaths and undoWidths are parallel lists: index i of each describes the same stroke.
     * Every add and remove below touches both, and the same holds for the redo pair.
     */
    ArrayList<Path> undoPaths = new ArrayList<>();
    ArrayList<Path> redoPaths = new ArrayList<>();
    Vector<Integer> undoWidths = new Vector<>();
    Vector<Integer> redoWidths = new Vector<>();

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when there is no
     * connectivity service, when the array is null, or when none of the networks is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();

        if (allNetworkInfo == null) {
            return false;
        }

        int length = allNetworkInfo.length;
        int i = 0;
        while (i < length) {
            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
            i++;
        }

        return false;
    }

    /**
     * Created in onCreate. unregisterNetworkReceiver catches the IllegalArgumentException that
     * unregisterReceiver throws for a receiver that is not registered.
     */
    BroadcastReceiver networkReceiver;

    /**
     * Creates a StickerView from a drawable resource and adds it over the whole frame container.
     * It becomes the active sticker, which takes edit mode away from the sticker that had it
     * before.
     */
    public void addStickerResource(int res) {
        displayImage.setOnTouchListener(new NoOpTouchListener());
        StickerView sticker = new StickerView(Car_Palladium_EditActivity.this);
        sticker.setImageResource(res);
        // The sticker view covers the whole frame container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameContainer.addView(sticker, params);
        stickerViews.add(sticker); //store reference
        setActiveSticker(sticker); //select the new sticker
        sticker.setOperationListener(new StickerSelectListener(this, sticker));
    }

    /**
     * Single-finger drags erase along a stroke. When two or more fingers touch before the point
     * limit, the uncommitted stroke is wiped and the event goes to touchImageView for zoom and
     * pan.
     */
    class CanvasTouchListener implements View.OnTouchListener {
        CanvasTouchListener() {
        }

        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Example: after 20 move events pointCount reaches maxPoints, limitReached becomes
            // true, and a second finger no longer switches to the zoom branch until the stroke
            // ends.
            if (event.getPointerCount() == 1 || limitReached) {
                // getAction() is not masked here, so ACTION_POINTER_UP only matches when pointer
                // index 0 lifts.
                if (action == MotionEvent.ACTION_DOWN) {
                    strokeInBounds = false;
                    // touchImageView also gets ACTION_DOWN, so a gesture that becomes multi-touch
                    // later starts from the right place.
                    touchImageView.onTouchEvent(event);
                    touchMode = 1;
                    pointCount = 0;
                    limitReached = false;
                    beginPath(event.getX(), event.getY());
                    resetBrush(event.getX(), event.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchMode == 1) {
                        touchX = event.getX();
                        touchY = event.getY();
                        resetBrush(touchX, touchY);
                        addPoint(workBitmap, touchX, touchY);
                        drawCurrentPath();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    // A stroke is kept only if at least one of its points fell inside the image
                    // bitmap. Otherwise nothing is added to the undo history.
                    if (touchMode == 1 && strokeInBounds) {
                        commitPath();
                    }
                    limitReached = false;
                    pointCount = 0;
                    touchMode = 0;
                }
            } else {
                // Drawing the rest of the history again over baseBitmap removes the half-drawn
                // stroke from workBitmap before the zoom starts.
                if (pointCount > 0) {
                    redrawHistory();
                    currentPath.reset();
                    pointCount = 0;
                }
                touchImageView.onTouchEvent(event);
                touchMode = 2;
            }
            // Runs after both branches, so lifting a finger during a zoom also returns the state
            // to idle.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchMode = 0;
            }
            return true;
        }
    }

    /**
     * Needs sourceBitmap, canvasWidth and canvasHeight to be set first. It frees the old work
     * bitmaps, and baseBitmap becomes the fitted image and workBitmap an editable copy shown in
     * touchImageView. It also empties the undo and redo history, because the old strokes refer to
     * the old bitmap.
     */
    public void initDrawingCanvas() {
        isScaled = false;
        if (previousBitmap != null) {
            previousBitmap.recycle();
            previousBitmap = null;
        }
        if (workBitmap != null) {
            workBitmap.recycle();
            workBitmap = null;
        }
        drawCanvas = null;
        baseBitmap = fitBitmapToCanvas();
        workBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(workBitmap);
        drawCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
        touchImageView.setImageBitmap(workBitmap);
        clearAllHistory();
        touchImageView.setPan(false);
        brushImageView.invalidate();
    }

    /**
     * A landscape source (width greater than height) is fitted to the canvas width, and any other
     * source is fitted to the canvas height. Example: a 2000x1000 source on a 1080x1600 canvas
     * gives 1080x540 at scale 0.54. A 1000x3000 source gives 533x1600.
     */
    public Bitmap fitBitmapToCanvas() {
        float sourceWidth = sourceBitmap.getWidth();
        float sourceHeight = sourceBitmap.getHeight();
        float targetHeight;
        float targetWidth;
        if (sourceWidth > sourceHeight) {
            targetHeight = canvasWidth * sourceHeight / sourceWidth;
            targetWidth = canvasWidth;
        } else {
            targetHeight = canvasHeight;
            targetWidth = canvasHeight * sourceWidth / sourceHeight;
        }
        //only scale down, never up
        if (!(targetWidth > sourceWidth) && !(targetHeight > sourceHeight)) {
            Bitmap scaled = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            float scale = targetWidth / sourceWidth;
            Matrix matrix = new Matrix();
            // Both sides scale by the same ratio, so targetHeight equals sourceHeight * scale and
            // this vertical offset works out to zero, up to float rounding.
            matrix.postTranslate(0.0f, (targetHeight - sourceHeight * scale) / 2.0f);
            matrix.preScale(scale, scale);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(sourceBitmap, matrix, paint);
            isScaled = true;
            return scaled;
        }
        return sourceBitmap;
    }

    public static Bitmap renderViewToBitmap(View layout) {
        // A view that has not been measured yet is measured with WRAP_CONTENT and laid out at
        // the origin. Otherwise its current size and position are used. Each call replaces the
        // static viewBitmap and viewCanvas.
        if (layout.getMeasuredHeight() <= 0) {
            layout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        } else {
            viewBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
        }
        // layout() has just been called, so the children have their positions when the view draws
        // into the new canvas.
        layout.draw(viewCanvas);
        return viewBitmap;
    }

    // Lets the listener classes capture the given view through the private method
    static void captureFrame(Car_Palladium_EditActivity activity, View view) {
        activity.captureView(view);
    }

    /**
     * Copies the view's drawing cache into the static photoBitmap. If the cache cannot be built,
     * createBitmap fails on it and the Throwable catch leaves photoBitmap at its previous value.
     */
    private void captureView(View view) {
        DateFormat.format("yyyy-MM-dd_hh:mms", new Date());
        try {
            view.setDrawingCacheEnabled(true);
            photoBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a screen point into image pixels by undoing the view's transform: (touch - offset) /
     * zoom. Example: touch (540, 900) with brushOffset 250 gives y 650. With image offset (40,
     * 100) and zoom 2, the point is (250, 275).
     */
    private void addPoint(Bitmap drawIn, float touchXPos, float touchYPos) {
        float pathDX, pathDY;

        if (pointCount < maxPoints) {
            pointCount++;
            if (pointCount == maxPoints) limitReached = true;
        }

        float imageZoom = getImageZoom();
        // The brush preview is drawn brushOffset px above the finger so the finger does not hide
        // it. Every stroke point is shifted up by the same amount, so the erased spot matches the
        // preview.
        touchYPos = touchYPos - brushOffset;
        PointF imagePosition = getImageOffset();
        pathDX = (touchXPos - imagePosition.x) / imageZoom;
        pathDY = (touchYPos - imagePosition.y) / imageZoom;
        if (!strokeInBounds) {
            // Truncated coordinates must be greater than 0 and less than the bitmap size. So a
            // point on row 0 or column 0 does not count as inside.
            if ((((int) pathDX) > 0) && ((int) pathDX) < drawIn.getWidth() && (((int) pathDY) > 0) && ((int) pathDY) < drawIn.getHeight())
                strokeInBounds = true;
        }

        currentPath.lineTo((int) pathDX, (int) pathDY);
    }


    /**
     * Keeps at most one image sticker in edit mode. The previous one is switched off before the
     * new one is switched on.
     */
    private void setActiveSticker(StickerView sticker) {
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
        this.activeSticker = sticker;
        this.activeSticker.setInEdit(true);

    }

    /**
     * Same rule for text stickers, tracked apart from image stickers, so one of each can be in
     * edit mode at once.
     */
    void setActiveTextSticker(BitmapStickerView sticker) {
        if (this.activeTextSticker != null) {
            this.activeTextSticker.setInEdit(false);
        }
        this.activeTextSticker = sticker;
        this.activeTextSticker.setInEdit(true);

    }

    /**
     * Stores the finished stroke and its width in the undo lists. When the lists are full, the
     * oldest stroke is drawn into baseBitmap first, so redrawHistory still shows it after it
     * leaves the list.
     */
    private void commitPath() {

        if (undoPaths.size() >= maxHistory) {

            commitOldestPath();

            undoPaths.remove(0);//remove oldest path
            undoWidths.remove(0);//remove oldest size
        }
        // The first stroke in an empty history turns undo on. Redo stays off, because beginPath
        // has already cleared the redo history.
        if (undoPaths.size() == 0) {
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }

        undoWidths.add(brushWidth);
        //add most recently drawn
        undoPaths.add(currentPath);
        //create a new path so that any further drawing does not alter previous commitment
        currentPath = new Path();
    }

    /**
     * Starts a stroke at the finger position, mapped into image pixels the same way addPoint does.
     * A new stroke throws away the redo history, because the undone strokes no longer follow the
     * current state.
     */
    private void beginPath(float touchXPos, float touchYPos) {
        float pathDX, pathDY;

        float imageZoom = getImageZoom();
        touchYPos = touchYPos - brushOffset;

        //moving to a new place
        //clear redo history once new path is created
        if (redoPaths.size() > 0) clearRedoHistory();

        //invert matrix this results in scaling up if image was scaled down
        PointF imagePosition = getImageOffset();
        pathDX = (touchXPos - imagePosition.x) / imageZoom;
        pathDY = (touchYPos - imagePosition.y) / imageZoom;

        currentPath.moveTo((int) pathDX, (int) pathDY);

        //resize brush relative to image scale, this gives a natural feel when zooming in and out
        brushWidth = (int) (brushSize / imageZoom);
    }

    /**
     * Draws the whole current path again on every move. SRC mode with a transparent colour
     * replaces the pixels under the stroke with alpha 0 instead of blending, which is what erases.
     * Drawing the same area again has no further effect.
     */
    private void drawCurrentPath() {
        int editColor = Color.TRANSPARENT;
        Paint newPaint = new Paint();

        //set paint width
        newPaint.setStrokeWidth(brushWidth);
        //set Color
        newPaint.setColor(editColor);
        //important to ensure we show and update what we are drawing
        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setAntiAlias(true);
        //round brush
        newPaint.setStrokeJoin(Paint.Join.ROUND);
        newPaint.setStrokeCap(Paint.Cap.ROUND);

        //set type of erase or draw, always src as we want to draw and not go through canvas
        newPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));


        drawCanvas.drawPath(currentPath, newPaint);

        //refresh
        touchImageView.invalidate();
    }

    /**
     * The image's translation inside touchImageView, in screen pixels. beginPath and addPoint
     * subtract it before dividing by the zoom.
     */
    public PointF getImageOffset() {
        return touchImageView.getTransForm();
    }

    public float getImageZoom() {
        return touchImageView.getCurrentZoom();
    }


    /**
     * Hands the finger position, the current offset and a radius of half of brushSize to
     * brushImageView, then asks it to redraw the brush preview.
     */
    public void resetBrush(float touchXPos, float touchYPos) {
        brushImageView.offset = brushOffset;
        brushImageView.centerX = touchXPos; // X axis
        brushImageView.centerY = touchYPos; // Y axis
        brushImageView.radius = brushSize / 2;//in px
        brushImageView.invalidate();

    }

    /**
     * Scaling y by -1 mirrors the image top to bottom. createBitmap returns a new bitmap of the
     * same size, with filtering on.
     */
    final Bitmap flipVertical(Bitmap original) {
        Matrix matrix = new Matrix();

        matrix.preScale(1.0f, -1.0f);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Scaling x by -1 mirrors the image left to right into a new bitmap of the same size.
     */
    final Bitmap flipHorizontal(Bitmap original) {
        Matrix matrix = new Matrix();

        matrix.preScale(-1.0f, 1.0f);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Finds the bounding box of all pixels with alpha above 0 and crops to it. Example: in a
     * 100x100 bitmap whose only visible pixels are (10,20) and (30,40), the result is the 21x21
     * area starting at (10,20). It returns null when every pixel is fully transparent, and it
     * reads every pixel through getPixel.
     */
    Bitmap trimTransparentBorders(Bitmap bitmap) {
        int left = bitmap.getWidth();
        int right = -1;
        int top = bitmap.getHeight();
        int bottom = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int alpha = (bitmap.getPixel(x, y) >> 24) & 0xFF; // Get alpha channel
                if (alpha > 0) { // If pixel is not fully transparent
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }

        // If no non-transparent pixel is found
        if (right < left || bottom < top) {
            return null;
        }

        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Opens a full-screen dialog with a transparent background for typing sticker text. The font
     * and colour lists change the EditText and the preview text through their listeners, and the
     * done button builds the sticker. It also replaces the touch listeners on the frame container,
     * photo, text and frame views.
     */
    void showTextDialog() {

        Dialog dialog = new Dialog(Car_Palladium_EditActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View parentView = inflater.inflate(R.layout.carphoto_palladium_edit_text_dialog, null, false);
        dialog.setContentView(parentView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        EditText edt = (EditText) parentView.findViewById(R.id.edt_txt);
        Button done = (Button) parentView.findViewById(R.id.done_btn);

        TextView sticker_txt = (TextView) parentView.findViewById(R.id.sticker_txt);
        RecyclerView style_recyclerview = (RecyclerView) parentView.findViewById(R.id.style_recyclerview);
        RecyclerView color_recyclerview = (RecyclerView) parentView.findViewById(R.id.color_recyclerview);
        frameContainer.setOnTouchListener(new EditTouchListener(this));
        displayImage.setOnTouchListener(new EditTouchResetListener(this));
        displayText.setOnTouchListener(new EditTouchClearListener(this));
        selectedFrame.setOnTouchListener(new EditTouchDismissListener(this));


        //Text Style
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        style_recyclerview.setAdapter(new FontAdapter());
        style_recyclerview.setLayoutManager(layoutManager);
        style_recyclerview.addOnItemTouchListener(new ItemClickTouchListener(Car_Palladium_EditActivity.this, style_recyclerview, new FontChangeListener(this, edt, sticker_txt)));

        //Text Color
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        color_recyclerview.setAdapter(new ColorAdapter());
        color_recyclerview.setLayoutManager(layoutManager1);
        color_recyclerview.addOnItemTouchListener(new ItemClickTouchListener(Car_Palladium_EditActivity.this, color_recyclerview, new ColorChangeListener(this, edt, sticker_txt)));

        dialog.show();
        done.setOnClickListener(new TextStickerCreateListener(this, sticker_txt, edt, dialog));

    }


    /**
     * Shows one sample row per bundled font. Row n loads the asset named with number n + 1, and
     * the file extensions differ in case, so each must match its asset exactly.
     */
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        @Override
        public FontAdapter.FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.carphoto_palladium_text_style, viewGroup, false);
            FontAdapter.FontViewHolder viewHolder = new FontAdapter.FontViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(FontAdapter.FontViewHolder holder, int position) {
            switch (position) {


                case 0:
                    // Each bind also writes the outer typeface field, so that field holds the font
                    // of the row bound most recently.
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 1:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 2:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 3:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 4:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font5.TTF");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 5:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 6:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 7:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 8:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 9:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font10.TTF");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 10:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 11:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;

                case 12:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;

                case 13:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;

                case 14:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font15.TTF");
                    holder.previewText.setTypeface(typeface);
                    break;

                case 15:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;

                case 16:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                    holder.previewText.setTypeface(typeface);
                    break;

                case 17:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font18.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;


                case 18:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 19:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font20.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 20:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 21:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;
                case 22:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
                    holder.previewText.setTypeface(typeface);
                    break;


            }
        }

        @Override
        public int getItemCount() {
            // Must match the case labels 0..22. Rows beyond them would keep the default typeface.
            return 23;
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {

            TextView previewText;

            public FontViewHolder(View itemView) {
                super(itemView);

                previewText = (TextView) itemView.findViewById(R.id.text);
            }
        }
    }

    /**
     * Shows one swatch per entry of AppConstants.colorCodes.
     */
    private class ColorAdapter extends RecyclerView.Adapter<Car_Palladium_EditActivity.ColorAdapter.ColorViewHolder> {

        @Override
        public Car_Palladium_EditActivity.ColorAdapter.ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.carphoto_palladium_color_img, viewGroup, false);
            Car_Palladium_EditActivity.ColorAdapter.ColorViewHolder viewHolder = new Car_Palladium_EditActivity.ColorAdapter.ColorViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(Car_Palladium_EditActivity.ColorAdapter.ColorViewHolder holder, int position) {

            // The entries are stored without "#", which is added here. Color.parseColor throws
            // IllegalArgumentException on a malformed code.
            holder.swatch.setBackgroundColor(Color.parseColor("#" + AppConstants.colorCodes[position]));
        }

        @Override
        public int getItemCount() {
            return AppConstants.colorCodes.length;
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {

            ImageView swatch;

            public ColorViewHolder(View itemView) {
                super(itemView);

                swatch = (ImageView) itemView.findViewById(R.id.img1);
            }
        }
    }

    /**
     * Does not call super, so the screen only closes through the "Yes" listener.
     * setCancelable(false) stops the back key and outside taps from dismissing the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to exit?");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new ExitDialogListener(this));

        builder.setNegativeButton("No", new DialogNoopListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }

    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in onCreate for the "networkStatus" action and unregistered in onDestroy.
     * Unregistering it without the registration would throw.
     */
    BroadcastReceiver statusReceiver = new ConnectivityReceiver(this);

    /**
     * Request 123 returns a content Uri that MediaStore reads into a bitmap. Request 12 returns a
     * Bitmap in the "data" extra. Any other request, a cancel or missing data shows a toast and
     * leaves the image as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            try {
                photoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                displayImage.setImageBitmap(photoBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            photoBitmap = (Bitmap) extras.get("data");
        } else {
            Toast.makeText(Car_Palladium_EditActivity.this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            return;
        }
        displayImage.setImageBitmap(photoBitmap);
    }

    /**
     * bindViews must run right after setContentView, because every later line uses the bound
     * views. The optional "sticker" file and "bg_pass" URL extras are applied first, then
     * photoBitmap is replaced by the cropped bitmap from the crop activity, and then the tool
     * listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carphoto_palladium_activity_edit);

        bindViews();
        toolbarTitle.setText("Edit Image");
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        nextLayout.setBackgroundResource(R.drawable.carphoto_palladium_btn_next);

        networkReceiver = new Car_Palladium_NetworkChangeReceiver();
        registerReceiver(this.statusReceiver, new IntentFilter("networkStatus"));

        String sticker = getIntent().getStringExtra("sticker");
        if (sticker == null) {
            displayImage.setOnTouchListener(new NoOpTouchListener());
        } else {
            Bitmap bm = BitmapFactory.decodeFile(sticker);
            addStickerBitmap(bm);
            displayImage.setOnTouchListener(new NoOpTouchListener());
        }

        String bgpass = getIntent().getStringExtra("bg_pass");
        if (bgpass == null) {
            displayImage.setOnTouchListener(new NoOpTouchListener());
        } else {
            displayImage.setOnTouchListener(new NoOpTouchListener());
            Picasso.with(Car_Palladium_EditActivity.this).load(bgpass).into(selectedFrame);
        }

        //Cropped Bitmap
        photoBitmap = Car_Palladium_CropActivity.cropBitmap;
        displayImage.setImageBitmap(photoBitmap);

        displayImage.setOnTouchListener(new NoOpTouchListener());

        textStickerLayout.setOnClickListener(new EditModeClickListener(this));
        magazineLayout.setOnClickListener(new ToggleToolbarListener(this));
        galleryLayout.setOnClickListener(new ShowEditPanelListener(this));
        eraserLayout.setOnClickListener(new EditDialogHolder(this));
        onlineStickerLayout.setOnClickListener(new OnlineStickerClickListener(this));
        onlineBgLayout.setOnClickListener(new OnlineBgClickListener(this));
        backToOfflineButton.setOnClickListener(new BackToOfflineClickListener(this));
        textEditorLayout.setOnClickListener(new TextEditorClickListener(this));
        opacityLayout.setOnClickListener(new OpacityClickListener(this));
        seekBar.setOnSeekBarChangeListener(new EditOpacitySeekBar(this));
        verticalFlipLayout.setOnClickListener(new EditGalleryTabClick(this));
        horizontalFlipLayout.setOnClickListener(new EditFlipTabClick(this));

        backLayout.setOnClickListener(new BackClickListener(this));
        nextLayout.setOnClickListener(new EditOpenFilterListener(this));
    }


    /**
     * Both receivers are released here. The network receiver goes through the helper that
     * tolerates it not being registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
        unregisterNetworkReceiver();
    }

    /**
     * Same as addStickerResource but takes a ready bitmap, and the sticker gets
     * StickerRemoveListener instead of StickerSelectListener.
     */
    public void addStickerBitmap(Bitmap res) {
        displayImage.setOnTouchListener(new NoOpTouchListener());
        StickerView sticker = new StickerView(Car_Palladium_EditActivity.this);
        sticker.setBitmap(res);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameContainer.addView(sticker, params);
        stickerViews.add(sticker); //store reference
        setActiveSticker(sticker); //select the new sticker
        sticker.setOperationListener(new StickerRemoveListener(this, sticker));
    }

    /**
     * Moves the most recently undone stroke, with its width, back onto the undo lists and
     * repaints. Example: with one stroke in redo, redo turns off and the stroke is repainted over
     * baseBitmap.
     */
    public void redo() {
        int last = redoPaths.size();
        if (last != 0) {
            if (last == 1) {
                redoButton.setEnabled(false);

            }
            //get last removed items
            //Remove from redo history and add to undo history.
            undoPaths.add(redoPaths.remove(last - 1));
            undoWidths.add(redoWidths.remove(last - 1));
            if (!undoButton.isEnabled()) undoButton.setEnabled(true);
            redrawHistory();
        }
    }

    /**
     * Empties both histories and turns off both buttons. initDrawingCanvas calls it whenever the
     * bitmaps are rebuilt.
     */
    public void clearAllHistory() {
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        undoPaths.clear();
        undoWidths.clear();
        redoPaths.clear();
        redoWidths.clear();
    }

    public void clearRedoHistory() {
        redoButton.setEnabled(false);
        redoPaths.clear();
        redoWidths.clear();
    }

    /**
     * Moves the newest stroke and its width onto the redo lists, then rebuilds the image without
     * it. Undo turns off when the last stroke is taken.
     */
    public void undo() {
        int last = undoPaths.size();
        if (last != 0) {
            if (last == 1) {
                undoButton.setEnabled(false);
            }
            redoPaths.add(undoPaths.remove(last - 1));
            redoWidths.add(undoWidths.remove(last - 1));
            if (!redoButton.isEnabled()) redoButton.setEnabled(true);
            redrawHistory();
        }
    }


    /**
     * Rebuilds workBitmap from baseBitmap plus every stroke left in undoPaths, each with its own
     * stored width. Clearing first makes the result an exact copy of baseBitmap before the
     * strokes, even where baseBitmap itself is transparent.
     */
    public void redrawHistory() {
        drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        drawCanvas.drawBitmap(baseBitmap, 0, 0, null);
        for (int i = 0; i < undoPaths.size(); i++) {

            int width = undoWidths.get(i);

            Paint editPaint = new Paint();
            editPaint.setColor(Color.TRANSPARENT);
            editPaint.setStyle(Paint.Style.STROKE);
            editPaint.setAntiAlias(true);
            editPaint.setStrokeJoin(Paint.Join.ROUND);
            editPaint.setStrokeCap(Paint.Cap.ROUND);

            editPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            editPaint.setStrokeWidth(width);

            drawCanvas.drawPath(undoPaths.get(i), editPaint);
        }

        touchImageView.invalidate();
    }

    /**
     * Draws only index 0, the oldest stroke, into baseBitmap, because the loop runs once.
     * commitPath calls it just before removing that stroke from the lists.
     */
    public void commitOldestPath() {
        Canvas bitmapUpdate = new Canvas(baseBitmap);
        for (int i = 0; i < 1; i++) {

            int width = undoWidths.get(i);

            Paint editPaint = new Paint();
            editPaint.setColor(Color.TRANSPARENT);
            editPaint.setStyle(Paint.Style.STROKE);
            editPaint.setAntiAlias(true);
            editPaint.setStrokeJoin(Paint.Join.ROUND);
            editPaint.setStrokeCap(Paint.Cap.ROUND);

            editPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            editPaint.setStrokeWidth(width);

            bitmapUpdate.drawPath(undoPaths.get(i), editPaint);
        }
    }


    /**
     * Only changes the preview radius. The stroke width is computed again from brushSize when the
     * next stroke begins.
     */
    public void updateBrushSize() {
        brushImageView.radius = brushSize / 2;
        brushImageView.invalidate();
    }

    /**
     * Moves the preview by the change in offset. Example: going from 250 to 300 adds 50 to centerY
     * and stores 300 as the view's offset.
     */
    public void updateBrushOffset() {
        int updateY = brushOffset;
        float correctY = updateY - brushImageView.offset;
        brushImageView.centerY += correctY;
        brushImageView.offset = updateY;
        brushImageView.invalidate();
    }

    /**
     * The list behind backgroundAdapter. LoadBackgroundsTask replaces its contents in
     * onPostExecute, and ResetBackgroundsTask empties it.
     */
    ArrayList<BackgroundItem> backgroundItems = new ArrayList<>();

    public class ParseStickerCategoriesTask extends AsyncTask<Void, Void, Void> {
        // Outer activity, used by the toast runnables
        final Car_Palladium_EditActivity activity = Car_Palladium_EditActivity.this;
        // Filled on the worker thread; the adapter's list changes only on the main thread.
        final ArrayList<StickerCategory> loaded = new ArrayList<>();

        /**
         * Expects an object whose "data" array holds categories with a "name" and an "img_data"
         * array of items with "img_banner" and "img_thumb". A null response posts NoDataRunnable
         * to the main thread.
         */
        protected Void doInBackground(Void... voidArr) {
            String response = new HttpFetcher().fetch(AdsHelper.stickerDataUrl);
            if (response != null) {
                try {
                    JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        String category_name = jSONObject.getString("name");
                        JSONArray jArray = jSONObject.getJSONArray("img_data");
                        ArrayList<CategoryItem> arrayList = new ArrayList<>();
                        for (int j = 0; j < jArray.length(); j++) {
                            jSONObject = jArray.getJSONObject(j);
                            String banner = jSONObject.getString("img_banner");
                            arrayList.add(new CategoryItem(banner, jSONObject.getString("img_thumb")));
                        }
                        // Categories parsed before a JSONException are still shown. Only the
                        // error message is shown.
                        loaded.add(new StickerCategory(category_name, arrayList));
                    }
                } catch (JSONException e) {
                    runOnUiThread(new ParseErrorRunnable(this));
                }
            } else runOnUiThread(new NoDataRunnable(this));
            return null;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the list can change and the adapter be notified here.
            stickerCategories.clear();
            stickerCategories.addAll(loaded);
            onlineStickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up every view in the layout set by setContentView, so it must run after that call.
     */
    public void bindViews() {
        displayImage = (ImageView) findViewById(R.id.display_img);
        selectedFrame = (ImageView) findViewById(R.id.selected_frame);

        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        nextLayout = (LinearLayout) findViewById(R.id.btn_next);

        textEditorIcon = (ImageView) findViewById(R.id.text_editor);
        textStickerIcon = (ImageView) findViewById(R.id.text_sticker);
        verticalFlipIcon = (ImageView) findViewById(R.id.v_flip);
        horizontalFlipIcon = (ImageView) findViewById(R.id.h_flip);
        eraserIcon = (ImageView) findViewById(R.id.eraser);
        galleryIcon = (ImageView) findViewById(R.id.gallery_img);
        opacityIcon = (ImageView) findViewById(R.id.img_opacity);
        onlineBgIcon = (ImageView) findViewById(R.id.online_bg);
        onlineStickerIcon = (ImageView) findViewById(R.id.online_sticker);
        magazineIcon = (ImageView) findViewById(R.id.magazine_img);
        magazineFrameIcon = (ImageView) findViewById(R.id.magazine_frame_img);

        toolLabel2 = (TextView) findViewById(R.id.txtview2);
        toolLabel3 = (TextView) findViewById(R.id.txtview3);
        toolLabel4 = (TextView) findViewById(R.id.txtview4);
        toolLabel5 = (TextView) findViewById(R.id.txtview5);
        toolLabel6 = (TextView) findViewById(R.id.txtview6);
        toolLabel7 = (TextView) findViewById(R.id.txtview7);
        toolLabel8 = (TextView) findViewById(R.id.txtview8);
        toolLabel9 = (TextView) findViewById(R.id.txtview9);
        toolLabel1 = (TextView) findViewById(R.id.txtview1);

        displayText = (TextView) findViewById(R.id.display_txt);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_txt);
        magazineText = (TextView) findViewById(R.id.magazine_txt);

        seekBar = (SeekBar) findViewById(R.id.seekbar);
        backToOfflineButton = (Button) findViewById(R.id.btn_back_to_offline);

        frameRecycler = (RecyclerView) findViewById(R.id.recycler_frame);
        stickerRecycler = (RecyclerView) findViewById(R.id.recycler_sticker);
        textStickerRecycler = (RecyclerView) findViewById(R.id.recycler_text_sticker);
        onlineStickerRecycler = (RecyclerView) findViewById(R.id.online_sticker_recycler);

        gogglesRecycler = (RecyclerView) findViewById(R.id.recycler_goggls);
        capRecycler = (RecyclerView) findViewById(R.id.recycler_cap);
        backgroundGrid = (GridView) findViewById(R.id.background_recyclerMain);
        frameContainer = (FrameLayout) findViewById(R.id.frame_img);
        textStickerLayout = (LinearLayout) findViewById(R.id.text_sticker_layout);
        horizontalFlipLayout = (LinearLayout) findViewById(R.id.horizontal_flip_layout);
        eraserLayout = (LinearLayout) findViewById(R.id.eraser_layout);
        verticalFlipLayout = (LinearLayout) findViewById(R.id.verticle_flip_layout);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_layout);
        onlineStickerLayout = (LinearLayout) findViewById(R.id.online_sticker_layout);
        galleryLayout = (LinearLayout) findViewById(R.id.gallery_layout);
        onlineBgLayout = (LinearLayout) findViewById(R.id.online_bg_layout);
        textEditorLayout = (LinearLayout) findViewById(R.id.text_editor_layout);
        magazineLayout = (LinearLayout) findViewById(R.id.magazine_layout);
    }

    /**
     * Builds one explicit ACTION_GET_CONTENT intent for each app that can return an image. With no
     * matching app the list is empty, and get(size - 1) throws IndexOutOfBoundsException.
     */
    public Intent createImageChooserIntent() {
        List<Intent> galleryIntents = new ArrayList<Intent>();
        PackageManager packageManager = getPackageManager();

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            Intent intent = new Intent(galleryIntent);
            intent.setPackage(res.activityInfo.packageName);
            galleryIntents.add(intent);
        }
        //the last gallery app is the chooser target, the others are offered as initial intents
        Intent lastIntent = galleryIntents.get(galleryIntents.size() - 1);
        galleryIntents.remove(lastIntent);
        Intent chooserIntent = Intent.createChooser(lastIntent, "Select Picture");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, galleryIntents.toArray(new Parcelable[galleryIntents.size()]));
        return chooserIntent;
    }


    /**
     * Example: a 1080x1920 screen with a 160 px toolbar gives a 1080x1760 canvas. Must run before
     * initDrawingCanvas, which fits the image to these sizes. touchImageView gets
     * CanvasTouchListener here.
     */
    public void initControls() {
        ViewGroup.LayoutParams params = canvasContainer.getLayoutParams();
        params.height = screenSize.y - toolbarLayout.getLayoutParams().height;
        canvasWidth = screenSize.x;
        canvasHeight = canvasContainer.getLayoutParams().height;

        //add listeners to buttons and canvas
        undoButton.setOnClickListener(new EditTopClickListener(this));
        redoButton.setOnClickListener(new EditPrimaryClickListener(this));

        touchImageView.setOnTouchListener(new CanvasTouchListener());

        brushSizeSeekBar.setMax(150);
        // Progress is brushSize - 20, so the default 70 shows as 50, and a max of 150 gives brush
        // sizes up to 170.
        brushSizeSeekBar.setProgress((int) (brushSize - 20));
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeChangeListener());

        // brushOffset ranges 0..350 px and starts at 250. It is the vertical gap between finger
        // and brush.
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(brushOffset);
        offsetSeekBar.setOnSeekBarChangeListener(new OpacityChangeListener());
    }

    public class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {


        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //at 0 progress the brush size is 20
            brushSize = progress + 20;
            updateBrushSize();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }

    }

    /**
     * Sets brushOffset from the offset seek bar and moves the brush preview to match.
     */
    private class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
        OpacityChangeListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brushOffset = progress;
            updateBrushOffset();

        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Shows a dialog that cannot be cancelled while backgroundItems is emptied. The list is
     * emptied on the main thread and again in the background only when a network is connected. The
     * adapter is not notified here.
     */
    class ResetBackgroundsTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progress dialog
            progressDialog = new ProgressDialog(Car_Palladium_EditActivity.this);
            // Set progress dialog message
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            // Show progress dialog
            progressDialog.show();
            backgroundItems.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            progressDialog.dismiss();
        }


        @Override
        protected Void doInBackground(Void... voidArr) {

            if (isNetworkConnected()) {
                backgroundItems.clear();
            }

            return null;
        }
    }

    /**
     * When connected, starts ParseStickerCategoriesTask and returns at once, so this task's dialog
     * closes before the categories have arrived. The categories reach the adapter only in the
     * parse task's onPostExecute.
     */
    class LoadStickersTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progress dialog
            progressDialog = new ProgressDialog(Car_Palladium_EditActivity.this);
            // Set progress dialog message
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            // Show progress dialog
            progressDialog.show();
            stickerCategories.clear();
        }
        @Override
        protected void onPostExecute(Void aVoid) {

            progressDialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            if (isNetworkConnected()) {
                stickerCategories.clear();
                ParseStickerCategoriesTask parseStickerCategoriesTask = new ParseStickerCategoriesTask();
                parseStickerCategoriesTask.execute();
            }
            return null;
        }
    }

    class LoadBackgroundsTask extends AsyncTask<Void, Void, Void> {
        // Outer activity, used by the toast runnables
        final Car_Palladium_EditActivity activity = Car_Palladium_EditActivity.this;
        // Filled on the worker thread; the adapter's list changes only on the main thread.
        final ArrayList<BackgroundItem> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list is loaded off the main thread, and takes what was loaded here, on the main
            // thread, where the adapter is told to refresh.
            backgroundItems.clear();
            backgroundItems.addAll(loaded);
            backgroundAdapter.notifyDataSetChanged();
        }

        /**
         * Each entry needs "zip_url", "img_thumb", "img_banner" and "name". A missing key throws
         * JSONException, which ends the loop, keeps the items read so far and posts the parse
         * error runnable. The BackgroundItem constructor takes name before banner, an order that
         * differs from the order of the reads.
         */
        @Override
        protected Void doInBackground(Void... voidArr) {
            String response = new HttpFetcher().fetch(AdsHelper.backgroundDataUrl);
            if (response != null) {
                try {
                    JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        String zip_url = jSONObject.getString("zip_url");
                        String thumb = jSONObject.getString("img_thumb");
                        String banner = jSONObject.getString("img_banner");
                        String name = jSONObject.getString("name");
                        loaded.add(new BackgroundItem(zip_url, thumb, name, banner));
                    }
                } catch (JSONException e) {
                    runOnUiThread(new BackgroundParseErrorRunnable(this));
                }
            } else runOnUiThread(new NoBackgroundDataRunnable(this));
            return null;
        }

    }

}
