/*
 * Records one run of empty columns on a single grid row, as a start location plus a width.
 * GridCalculate changes gridLoc and colSpan in place as blocks are placed, so a run can shrink,
 * split in two or be dropped.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

// 空闲位置记录
// 用来记录显示矩阵中（row，cols）形式的空闲位置空间
// 里面可能包含多个Cell的空闲位置
class FreePlace{
    final GridCalculate owner;
    GridLoc gridLoc;    // 起点
    int colSpan;        // 跨列span

    FreePlace(GridCalculate owner,GridLoc loc,int colSpan){
        this.owner = owner;
        this.gridLoc = loc;
        this.colSpan = colSpan;
    }

    FreePlace(GridCalculate owner,int rowStart,int colStart,int colSpan){
        this.owner = owner;
        this.gridLoc = new GridLoc(rowStart,colStart);
        this.colSpan = colSpan;
    }

    public int getColSpan(){
        return colSpan;
    }


}
