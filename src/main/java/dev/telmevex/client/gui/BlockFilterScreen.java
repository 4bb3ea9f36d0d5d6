/*
 * Shows the choices of a BlockFilterSetting as a searchable, scrollable grid of cells and lets the
 * user toggle blocks in a working copy, which is written back to the setting only by SAVE. Drawing
 * and click handling each work out the same panel, grid and button positions from the screen size.
 * Both also take the filtered list from visible(), so a cell's grid index points to the same entry
 * in each. RESET reloads the copy from the setting after resetting it, while CANCEL, SAVE and
 * closing all return to the parent screen.
 */
package dev.telmevex.client.gui;

import com.telmevex.setting.BlockFilterSetting;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

public final class BlockFilterScreen extends class_437 {
    private static final int CELL = 42;
    private static final int GAP = 6;
    private static final int COLS = 7;
    private final class_437 parent;
    private final BlockFilterSetting setting;
    /**
     * Working copy of the selection, filled from setting.selected() in the constructor and keeping
     * insertion order; the setting itself changes only on SAVE or RESET.
     */
    private final LinkedHashSet<class_2248> selected;
    private class_342 search;
    /**
     * Pixel offset subtracted from each cell's y, kept between 0 and maxScroll by the wheel
     * handler and by the per-frame clamp.
     */
    private int scroll;
    public BlockFilterScreen(class_437 parent,BlockFilterSetting setting){super(class_2561.method_43470("Select Items"));this.parent=parent;this.setting=setting;selected=new LinkedHashSet<>(setting.selected());}
    /**
     * The panel is min(390, width-24) wide and centred, and the search box sits 14 px in from each
     * side; with a width of 300 the panel is 276 wide at x=12.
     */
    @Override protected void method_25426(){int w=Math.min(390,this.field_22789-24);int x=(this.field_22789-w)/2;search=new class_342(this.field_22793,x+14,48,w-28,20,class_2561.method_43470("Search items"));search.method_47404(class_2561.method_43470("Search items..."));this.method_37063(search);}
    /**
     * This layout must match the hit tests in method_25402. Cells wholly above the grid or below
     * the buttons are skipped, and the scissor clips ones that are partly visible. Scroll is clamped
     * to the filtered list on each frame, as a search can shorten it.
     */
    @Override public void method_25394(class_332 context,int mouseX,int mouseY,float delta){int w=Math.min(390,this.field_22789-24),x=(this.field_22789-w)/2,y=20,h=Math.min(390,this.field_22790-40);SdfRoundedRect.draw(context,x,y,w,h,12f,0xD8232B3A);context.method_25294(x,y+35,x+w,y+36,0x88B8D6FF);ClientFont.drawCenteredWithShadow(context,this.field_22793,"SELECT: ITEMS",this.field_22789/2,y+13,0xFFF3F3F5);super.method_25394(context,mouseX,mouseY,delta);List<Map.Entry<String,class_2248>>visible=visible();scroll=Math.min(scroll,maxScroll(visible.size()));int gridY=78,bottom=y+h-50;context.method_44379(x+10,gridY,x+w-10,bottom);for(int i=0;i<visible.size();i++){int row=i/COLS,col=i%COLS,cx=x+18+col*(CELL+GAP),cy=gridY+row*(CELL+GAP)-scroll;if(cy+CELL<gridY||cy>bottom)continue;class_2248 block=visible.get(i).getValue();boolean active=selected.contains(block);boolean hover=in(mouseX,mouseY,cx,cy,CELL,CELL);SdfRoundedRect.draw(context,cx,cy,CELL,CELL,7f,active?0xC45D52A8:(hover?0xA83C5269:0x96263242));if(active)context.method_25294(cx+5,cy+2,cx+CELL-5,cy+3,0xFFB28AFF);context.method_51427(new class_1799(block),cx+13,cy+7);String label=ClientFont.fit(this.field_22793,visible.get(i).getKey(),CELL-4);ClientFont.drawCenteredWithShadow(context,this.field_22793,label,cx+CELL/2,cy+27,0xFFD7D9DF);}context.method_44380();int by=y+h-38,bw=(w-40)/3;button(context,x+10,by,bw,26,"RESET",0xFFB83E4A);button(context,x+20+bw,by,bw,26,"CANCEL",0xFF454A58);button(context,x+30+bw*2,by,bw,26,"SAVE",0xFF3F9B61);}
    /**
     * Buttons are tested before cells, and only button 0 is handled here; anything unmatched falls
     * through to super. RESET copies the setting's selection back in after setting.reset(), so the
     * grid shows the reset state at once.
     */
    @Override public boolean method_25402(class_11909 click,boolean doubled){int w=Math.min(390,this.field_22789-24),x=(this.field_22789-w)/2,y=20,h=Math.min(390,this.field_22790-40),by=y+h-38,bw=(w-40)/3;if(click.method_74245()==0){if(in(click.comp_4798(),click.comp_4799(),x+10,by,bw,26)){setting.reset();selected.clear();selected.addAll(setting.selected());return true;}if(in(click.comp_4798(),click.comp_4799(),x+20+bw,by,bw,26)){this.field_22787.method_1507(parent);return true;}if(in(click.comp_4798(),click.comp_4799(),x+30+bw*2,by,bw,26)){setting.setSelected(selected);this.field_22787.method_1507(parent);return true;}
        // only cells inside the visible (clipped) grid area react to clicks
        if(click.comp_4799()>=78&&click.comp_4799()<=y+h-50){List<Map.Entry<String,class_2248>>visible=visible();for(int i=0;i<visible.size();i++){int cx=x+18+(i%COLS)*(CELL+GAP),cy=78+(i/COLS)*(CELL+GAP)-scroll;if(in(click.comp_4798(),click.comp_4799(),cx,cy,CELL,CELL)){class_2248 block=visible.get(i).getValue();if(!selected.add(block))selected.remove(block);return true;}}}}return super.method_25402(click,doubled);}
    /**
     * One wheel step of 1.0 moves 48 px, exactly one row, and positive values decrease scroll; the
     * result is clamped to [0, maxScroll].
     */
    @Override public boolean method_25401(double mouseX,double mouseY,double horizontal,double vertical){scroll=Math.max(0,Math.min(maxScroll(visible().size()),scroll-(int)Math.round(vertical*(CELL+GAP))));return true;}
    /**
     * Rows round up, so 15 matches give 3 rows or 144 px; with a panel height of 390 the room is
     * 272 px, so the maximum is 0.
     */
    private int maxScroll(int matches){int rows=(matches+COLS-1)/COLS;return Math.max(0,rows*(CELL+GAP)-(Math.min(390,this.field_22790-40)-118));}
    /**
     * Closing behaves like CANCEL and drops unsaved toggles.
     */
    @Override public void method_25419(){this.field_22787.method_1507(parent);}
    @Override public boolean method_25421(){return false;}
    /**
     * Matching is a case-insensitive substring test on the entry key, and an empty query (or no
     * search box yet) keeps every choice in the order setting.choices() gives.
     */
    private List<Map.Entry<String,class_2248>>visible(){String q=search==null?"":search.method_1882().trim().toLowerCase(Locale.ROOT);return setting.choices().entrySet().stream().filter(e->q.isEmpty()||e.getKey().toLowerCase(Locale.ROOT).contains(q)).toList();}
    private void button(class_332 context,int x,int y,int w,int h,String text,int color){SdfRoundedRect.draw(context,x,y,w,h,6f,0xA52A3240);context.method_25294(x+5,y+h-2,x+w-5,y+h-1,color);ClientFont.drawCenteredWithShadow(context,this.field_22793,text,x+w/2,y+9,color);}
    /**
     * Edges are inclusive; the 6 px gap keeps neighbouring cells from both matching one point.
     */
    private static boolean in(double x,double y,int bx,int by,int w,int h){return x>=bx&&x<=bx+w&&y>=by&&y<=by+h;}
}
