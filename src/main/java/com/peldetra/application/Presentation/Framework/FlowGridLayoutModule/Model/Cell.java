/*
 * Pairs a grid location with the block placed there. The copy constructor copies references only,
 * so a copy shares its GridLoc and Block with the original.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

public class Cell implements Cloneable
{
    public GridLoc location;
    public Block block;

    public Cell(Cell other)
    {
        this.location = other.location;
        this.block = other.block;
    }

    public Cell(GridLoc location, Block block)
    {
        this.location = location;
        this.block = block;
    }

    public Block getBlock()
    {
        return block;
    }

    public GridLoc getLocation()
    {
        return location;
    }
}
