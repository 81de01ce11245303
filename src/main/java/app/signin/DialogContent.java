/*
 * Stores the six arguments of one of four composable calls in shared Object fields and replays
 * that call when invoked with a Composer. Each constructor fixes branch and decides which field
 * holds which argument, and invoke casts each field back to the type its branch expects: a confirm
 * dialog, a sheet, a scaffold or an image host. The field names fit only the dialog layout, so the
 * constructor of a branch is the reference for what each field holds there. Every branch passes
 * updateChangedFlags(1 | flags) instead of the incoming int.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import composables.Composable;
import androidx.compose.ui.graphics.painter.Painter;
import images.PainterHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.ScaffoldController;
import material.ScaffoldHost;
import material.ScaffoldInsets;
import material.ScaffoldParams;
import material.ScaffoldState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import sheets.SheetConfig;
import sheets.SheetContent;
import sheets.SheetHost;
import sheets.SheetState;

public final class DialogContent implements Function2 {
    // Set by the constructor used: 0 dialog, 1 sheet, 2 scaffold, 3 image.
    public final int branch;
    /**
     * Holds the title string in branches 0 and 3, the SheetState in branch 1 and the
     * ScaffoldParams in branch 2.
     */
    public final Object title;
    /**
     * Holds the dismiss Composable in branch 0, an untyped value in branch 1, the content
     * Composable in branch 2 and the Painter in branch 3.
     */
    public final Object state;
    public final Object content;
    public final Object onDismiss;
    public final Object onConfirm;
    public final int flags;

    /**
     * In this dialog layout the Function2 goes into onDismiss and the second Composable into
     * content, matching the casts in case 0.
     */
    public DialogContent(String title, Function0 confirmAction, Composable dismissContent, Function2 content, Composable content2, int i) {
        this.branch = 0;
        this.title = title;
        this.onConfirm = confirmAction;
        this.state = dismissContent;
        this.onDismiss = content;
        this.content = content2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into the stored flags sets the lowest bit before updateChangedFlags
                // whatever flags held; for example flags 6 becomes 7.
                NavigationActions.ConfirmDialog((String) this.title, (Function0) this.onConfirm, (Composable) this.state, (Function2) this.onDismiss, (Composable) this.content, c, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                break;
            case 1:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                // state and content are handed over as Object without a cast, so the sheet branch
                // accepts whatever values the sheet constructor received.
                SheetHost.show((SheetState) this.title, (SheetConfig) this.onConfirm, this.state, this.content, (SheetContent) this.onDismiss, c2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                break;
            case 2:
                Composer c3 = (Composer) obj;
                ((Number) obj2).intValue();
                ScaffoldHost.show((ScaffoldParams) this.title, (ScaffoldState) this.onConfirm, (ScaffoldInsets) this.content, (ScaffoldController) this.onDismiss, (Composable) this.state, c3, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                break;
            default:
                Composer c4 = (Composer) obj;
                ((Number) obj2).intValue();
                // In the image layout onDismiss carries the Function3 error callback and onConfirm
                // the completion Function0, as set by the image constructor.
                PainterHost.show((String) this.title, (Painter) this.state, (Modifier) this.content, (Function3) this.onDismiss, (Function0) this.onConfirm, c4, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                break;
        }
        return Unit.INSTANCE;
    }

    public DialogContent(SheetState sheetState, SheetConfig sheetConfig, Object obj, Object obj2, SheetContent sheetContent, int i) {
        this.branch = 1;
        this.title = sheetState;
        this.onConfirm = sheetConfig;
        this.state = obj;
        this.content = obj2;
        this.onDismiss = sheetContent;
        this.flags = i;
    }

    public DialogContent(ScaffoldParams scaffoldParams, ScaffoldState scaffoldState, ScaffoldInsets scaffoldInsets, ScaffoldController scaffoldController, Composable composable, int i) {
        this.branch = 2;
        this.title = scaffoldParams;
        this.onConfirm = scaffoldState;
        this.content = scaffoldInsets;
        this.onDismiss = scaffoldController;
        this.state = composable;
        this.flags = i;
    }

    public DialogContent(String str, Painter painter, Modifier modifier, Function3 errorCallback, Function0 completionAction, int i) {
        this.branch = 3;
        this.title = str;
        this.state = painter;
        this.content = modifier;
        this.onDismiss = errorCallback;
        this.onConfirm = completionAction;
        this.flags = i;
    }
}
