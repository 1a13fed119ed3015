/*
 * Lays blocks out on a grid six columns wide, placing each block later in the grid, read left to
 * right and top to bottom, than the one before it, and returns one Cell per block with its
 * top-left position. doGridCalculate resets the shared state, which is the matrix of row arrays,
 * the free-run list and the result list. It then seeds one full-width free run at row 0. For each
 * block in list order, it takes the first sorted free run that is wide enough, paints the block's
 * rectangle into the matrix with its 1-based index, and rebuilds the free runs around it. Blocks
 * come from setBlocks; if none are set, the result is empty.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

// 格子算法
// 根据输入的块，计算格子的排布格式
public class GridCalculate {
    /**
     * Limit on growing the matrix: reCalcMatrix adds no rows when asked for an index at or above
     * this value.
     */
    static final int MAX_ROW_COUNT = 1000;  // 最多允许的行容量数目
    /**
     * Kept below 10 so that calcCellLoc's row*10+col stays unique and follows row-major order.
     */
    static final int MAX_COL_COUNT = 6;     // 最多允许的列容量数目
    /**
     * Empty cells hold this exact object, which lets genNewFreePlace test them with == instead of
     * equals.
     */
    static final String INITIAL_CONTENT = "0";   // 空的内容标志
    static final String FILL_CONTENT = "1";   //  填充的内容标志

    List<Block> blocks;  // 输入的数据，待排列的数据块
    List<String[]> disMatrix; // 显示矩阵，由若干行组成，每一行由若干列组成
    /**
     * Result of the last run, holding one Cell per block in block order.
     */
    List<Cell> cells;
    /**
     * Kept sorted by calcCellLoc after every placement, and only runs after the latest cell are
     * kept.
     */
    List<FreePlace> freePlaces; // 已知剩余的空余空间

    public GridCalculate(){
        init();
    }

    // 初始化
    void init(){
        disMatrix = new ArrayList<String[]>();
        cells = new ArrayList<Cell>();
        freePlaces = new ArrayList<FreePlace>();
        blocks = new ArrayList<Block>();
    }

    // 计算坐标的权重
    // 将二维坐标降维到一维坐标的唯一表征
    static int calcCellLoc(GridLoc loc){
       // Because colStart stays under 6, this keeps row-major order: (2,5) gives 25, which sorts
       // before (3,0) at 30.
       return (loc.rowStart*10+loc.colStart);
    }

    // 计算坐标的权重
    // 将二维坐标降维到一维坐标的唯一表征
    static int calcCellLoc(int row, int col){
        return (row*10+col);
    }


    // 开始算法，进行格子的排列布局
    public List<Cell> doGridCalculate(){
        // Starts from an empty matrix, result and free places, so a second run lays the blocks
        // out afresh.
        disMatrix.clear();
        // A new list is made instead of calling clear(), so a list returned by an earlier run is
        // not emptied by this one.
        cells = new ArrayList<Cell>();
        freePlaces.clear();
        // Row 0 must exist before the first block is painted; markFrame and genNewFreePlace add
        // any further rows they need.
        appendNewLines(1);

        // The seed run must be in place before doLocate; otherwise locateBlock finds no run to
        // use.
        initFreePlace();
        doLocate();

        return cells;
    }

    // 打印显示矩阵，便于在控制台观察状态
    public void printMatrix(){
        for(int r=0;r<disMatrix.size();r++){
            for(int c=0;c<MAX_COL_COUNT;c++){
                System.out.print(" "+disMatrix.get(r)[c]+" ");
            }
            System.out.println();
        }
    }

    void initFreePlace(){
        if(freePlaces!=null){
            // One run covering all six columns of row 0.
            appendFreePlace(0);
        }
    }

    // 有块需要添加到显示矩阵中
    // 需要根据freespace已经存在的信息调整逻辑
    void doLocate(){
        int cellIndex = 0;
        for(Block block: blocks){
            Cell cell = locateBlock(block);
            cells.add(cell);

            // Incremented before painting, so the first block is painted "1" and "0" keeps meaning
            // empty.
            cellIndex++;
            markFrame(cell,String.valueOf(cellIndex));

            // Must come after markFrame, because genNewFreePlace reads the painted matrix to find
            // the empty run below the cell.
            reCalcFreePlaces(cell);
        }
    }

    // 根据块的尺寸，在显示矩阵中找到合适的位置标记
    Cell locateBlock(Block block){
        GridLoc locObj = null;

        if(freePlaces!=null && freePlaces.size()>0){
            Iterator<FreePlace> candidates = freePlaces.iterator();

            // Takes the first run in list order, which after sorting is the top-most, then
            // left-most, run that is at least as wide as the block; only width is compared.
            while (candidates.hasNext()){
                FreePlace freePlace = candidates.next();
                if(block.colspan<=freePlace.colSpan){
                    // Copies the location, because reCalcFreePlaces later shifts freePlace.gridLoc
                    // in place and would otherwise move the cell as well.
                    locObj = new GridLoc(freePlace.gridLoc.rowStart,freePlace.gridLoc.colStart);
                    break;
                }
            }

        }

        Cell cell = new Cell(locObj,block);
        return cell;
    }


    // 计算一个block在矩阵中卡位之后，剩下的freespace
    void reCalcFreePlaces(Cell cell){
        List<FreePlace> splitedPlaces = new ArrayList<FreePlace>();// 保存切割生成的新的freePlace
        List<FreePlace> removePlaces = new ArrayList<FreePlace>(); // 保存需要删除的freePlace

        // 寻找需要调整的空间段，进行切割、删除等动作
        for(int i=0;i<freePlaces.size();i++){
            FreePlace place = freePlaces.get(i);

            int placeRow = place.gridLoc.rowStart;
            int placeColStart = place.gridLoc.colStart;
            int placeColEnd = place.gridLoc.colStart+place.colSpan-1;
            int cellRowStart = cell.location.rowStart;
            int cellRowEnd = cell.location.rowStart+cell.block.rowspan-1;
            int cellColStart = cell.location.colStart;
            int cellColEnd = cell.location.colStart+cell.block.colspan-1;

            // Only a place sharing columns with the block is cut; one wholly left or right of it,
            // past occupied columns, keeps its columns.
            boolean overlaps = placeColStart<=cellColEnd && placeColEnd>=cellColStart;

            // 如果卡位的行与空间段的行是同一行
            if(placeRow==cellRowStart && overlaps){
                // 直接调整空间段的空起点和宽度
                place.gridLoc.colStart = cellColEnd+1;
                // Keeps only the part to the right of the block. Place (0,0,6) with a block two
                // wide at (0,0) becomes (0,2,4), and a block ending at column 5 leaves a span of
                // 0.
                place.colSpan = placeColEnd- place.gridLoc.colStart+1;
                // 调整之后空间的宽度为0，应该从可用空间中删除
                if(place.colSpan==0){
                    removePlaces.add(place);
                }
            }else if (overlaps && placeRow>cellRowStart
                    && placeRow<=cellRowEnd // 在block高度之内
            ){ // 空间段可能一分为二或者切除前段或者切除后段

                // Example: a block at (0,2), two wide and two high, cuts place (1,0,6) into a left
                // run (1,0,2) and a new right run (1,4,2).
                int newLeftColEnd = cellColStart-1; // 空间段切割后的左空间段终点
                int newRightColStart = cellColEnd+1; // 空间段切割后的右空间段起点
                // Computed before colSpan is shortened below, so it still holds the original right
                // end of the run.
                int placeColEndAbsolute = placeColStart+place.colSpan-1;// 空间段的终点(绝对坐标)

                if(newLeftColEnd<0){
                    // 左边没有空间了，这个空间段从可用空间删除
                    removePlaces.add(place);
                }else {
                    // 空间段保留左边段，终点为block左边界的前一格
                    place.colSpan = newLeftColEnd - place.gridLoc.colStart+1;
                }

                // 如果右切割边界值不超过placeColEnd（哪怕只剩一列），则会分裂出右边的空间段，
                // 列起点是右切割边界右侧一格位置
                if(newRightColStart<=placeColEndAbsolute){
                    FreePlace newRightSplitFreePlace = new FreePlace(this, place.gridLoc.rowStart,newRightColStart,(placeColEndAbsolute-newRightColStart+1));
                    splitedPlaces.add(newRightSplitFreePlace);
                }
            }

        }

        // 删除需要删除的freePlace
        for(FreePlace remove: removePlaces){
            freePlaces.remove(remove);
        }

        // 新切割的freePlace需要新增到可用空间中
        for(FreePlace add : splitedPlaces){
            freePlaces.add(add);
        }

        // 生成新的freePlace
        FreePlace newFreePlace = genNewFreePlace(cell);
        // The run under the new cell may already be in the list, so a run with the same row,
        // column and span is not added a second time.
        boolean newAdd = true;
        for(int j=0;j<freePlaces.size();j++){
            FreePlace candidate = freePlaces.get(j);
            // 已经存在相同的就不要新增了。
            if((newFreePlace.gridLoc.colStart==candidate.gridLoc.colStart)
                    && (newFreePlace.gridLoc.rowStart==candidate.gridLoc.rowStart)
                    && (newFreePlace.colSpan==candidate.colSpan)){
                newAdd = false;
            }
        }

        // 不存在才能新增
        if(newAdd){
            // Builds the run again instead of reusing newFreePlace; the matrix is unchanged
            // between the two calls, so the result is the same.
            freePlaces.add(genNewFreePlace(cell));
        }

        // 不大于cell位置的可用空间也要删除，因为这些可用空间不在本区块的后面
        for(int i=freePlaces.size()-1;i>=0;i--){
            FreePlace ff = freePlaces.get(i);
            // Uses <=, so a run that starts exactly at the cell is dropped too; every remaining
            // run lies after the cell, which is why the next block can never be placed before this
            // one.
            if(calcCellLoc(ff.gridLoc)<=calcCellLoc(cell.location)){
                freePlaces.remove(ff);
            }
        }

        // 进行排序
        // 按照二维转一维之后的坐标升序排列
        Collections.sort(freePlaces, new Comparator<FreePlace>() {
            @Override
            public int compare(FreePlace f1, FreePlace f2) {
                // Sorts into ascending row-major order, which locateBlock relies on to take the
                // earliest run that fits.
                return calcCellLoc(f1.gridLoc)-calcCellLoc(f2.gridLoc);
            }
        });

    }


    // 找到此次卡位之后，block下方一行新增的freePlace
    // 可能和其他freePlace存在重合的部分
    FreePlace genNewFreePlace(Cell cell){
        // The new run lies on the row just below the block; for a block at (0,2) with rowspan 2,
        // that is row 2.
        GridLoc emptyOriLoc  = cell.location;
        FreePlace newFreePlace;
        int leftColStart;
        int rightColStart;

        int blockColStart = emptyOriLoc.colStart; // block在显示矩阵中的最左边的colStart
        int blockColEnd = emptyOriLoc.colStart + cell.block.colspan-1;// block在显示矩阵中的最右边的colEnd

        int rowEnd = emptyOriLoc.rowStart+cell.block.rowspan; // 终点的行

        // Makes sure that row exists, adding it empty if needed.
        reCalcMatrix(rowEnd);

        // 找左边界
        leftColStart = blockColStart;
        // Compares by reference with INITIAL_CONTENT, which only empty cells hold, and walks left
        // until it meets a painted cell or reaches column -1.
        while (leftColStart>=0 && disMatrix.get(rowEnd)[leftColStart]==INITIAL_CONTENT){
            leftColStart--;
        }
        // 空间段的起点，需要退回一步
        leftColStart = leftColStart+1;

        // 找右边界
        rightColStart = blockColEnd;
        while (rightColStart<MAX_COL_COUNT && disMatrix.get(rowEnd)[rightColStart]==INITIAL_CONTENT){
            rightColStart++;
        }

        // Steps back to the last empty column. Example: if row 2 is empty under a block at columns
        // 2-3, the scan covers columns 0 to 5, giving run (2,0,6).
        rightColStart = rightColStart-1;

        newFreePlace = new FreePlace(this,emptyOriLoc.rowStart+cell.block.rowspan,leftColStart,(rightColStart-leftColStart+1));
        return newFreePlace;
    }


    // 将显示矩阵的某个坐标标记为指定内容
    void markCell(int row, int col, String content){
        // The row must already exist; callers grow the matrix first.
        disMatrix.get(row)[col]=content;
    }

    // 在显示矩阵中标记block占据的矩形区域
    // 0000
    //   ++
    //   ++
    //
    void markFrame(Cell cell,String content){
        GridLoc cellLoc = cell.location;
        Block block = cell.block;

        // The ends are exclusive: a two-by-two block at (0,2) fills rows 0-1 and columns 2-3.
        int rowEnd = cellLoc.rowStart+block.rowspan; // 标记的矩形区域的row终点
        int colEnd = cellLoc.colStart+block.colspan; // 标记的矩形区域的col终点

        // Growing to rowEnd also adds the row just below the block, which genNewFreePlace then
        // reads.
        reCalcMatrix(rowEnd);

        for(int r=cellLoc.rowStart;r<rowEnd;r++){
            for(int c=cellLoc.colStart;c<colEnd;c++){
                markCell(r,c,String.valueOf(content));
            }
        }
    }

    // 重新计算显示矩阵的（行）大小
    // 长度不够的补齐
    void reCalcMatrix(int rowSize){
        // Makes index rowSize valid: with 2 rows and rowSize 3, it adds two rows.
        if(rowSize+1>disMatrix.size() && rowSize<MAX_ROW_COUNT){
            appendNewLines((rowSize+1)-disMatrix.size());
        }
    }
    //增加显示矩阵的行数
    void appendNewLines(int count){
        for(int i=0;i<count;i++){
            appendNewLine(disMatrix);
        }
    }

    // 增加显示矩阵的行数(新增一行)
    void appendNewLine(List<String[]> disMatrix){
        // Each new row gets six INITIAL_CONTENT entries; markCell writes through the field, which
        // is the same list that appendNewLines passes in.
        disMatrix.add(new String[MAX_COL_COUNT]);
        for(int i=0;i<MAX_COL_COUNT;i++){
            markCell(disMatrix.size()-1,i,INITIAL_CONTENT);
        }
    }

    // 新增位置记录
    void appendFreePlace(int rowStart){
        freePlaces.add(createFreePlace(rowStart));
    }

    // 创建从指定行第0列开始、占满整行的freePlace
    FreePlace createFreePlace(int rowStart){
        return new FreePlace(this,rowStart,0,MAX_COL_COUNT);
    }

    // 设置待处理的数据对象
    public void setBlocks(List<Block> blocks) {
        // Keeps the given list as it is, without copying it; doLocate reads it in order on every
        // run.
        this.blocks = blocks;
    }
}
