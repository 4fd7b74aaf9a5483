/**
 * Holds an int program with a read/write cursor and interprets it by looking up each opcode in the
 * PathCommands command table and running it until a command sets halted. It also owns a vertex
 * list and an outline list that point commands offset or scale and that contour commands fill.
 * runContour replays the program from a contour's stored index through each command's copyArgs
 * instead of execute.
 */
public class BytecodeVm
{
    public int[] data;
    public int[] grownData;
    public int capacity=0;
    public VertexList points;
    public OutlineList outlines; 
    public Outline contour;
    public int cursor;
    public boolean halted=false;
    
    public BytecodeVm()
    {
	cursor=0;
	// Starts with ten slots, and grow adds 16 at a time, so the eleventh write makes the array 26
	// long.
	capacity=10; 
	data=new int[capacity];
	initLists();
    }

    public final void initLists() 
    {
	points=new VertexList();
	outlines=new OutlineList();
    }
    
    public final int readNext()
    {
	// Returns the value at the cursor and then advances it, so opcodes and their arguments are
	// read in stream order.
	return data[cursor++];
    }
    
    public final void write(int val)
    {
	if(cursor >= capacity) {
	    grow();
	}
	data[cursor++]=val;
    }

    public final void addOffsets(int offset,int xVal,int yVal) 
    {
	// Adds xVal to the int at offset and yVal to the int after it, treating the two as an x, y
	// pair.
	data[offset]+=xVal;
	offset++;
	data[offset]+=yVal;
	offset++;
    }

    public final void scaleValues(int offset,float xFactor,float yFactor) 
    {
	// Compound assignment casts the float product back to int, so 7 scaled by 1.5 stores 10.
	data[offset]*=xFactor;
	offset++;
	data[offset]*=yFactor;
	offset++;
    }

    public final void offsetPoints(int xValue,int yValue)
    {
	points.forEach(new PointIntCommand(this,xValue, yValue));
    }

    public final void scalePoints(float xFactor,float yFactor)
    {
	points.forEach(new PointFloatCommand(this,xFactor,yFactor));
    }

    private final void flushGlyphs()
    {
	// Applies a fresh Command(0) to every outline held before the run begins.
	outlines.forEach(new Command(0));
    }

    public final void setVerbose(boolean v)
    {
    }
    
    /* Executes the program from the start until an opcode halts the machine. */
    public final void run(boolean verbose)
    {
	flushGlyphs();
	halted=false;
	cursor=0;
	int opcode;
	// Tracing lasts only for this run and is switched back off once the loop ends.
	PathCommands.traceOn=verbose;
	do	{
	    // Each opcode is used directly as an index into commandTable, and the loop stops only when
	    // a command sets halted.
	    opcode=data[cursor++];
	    PathCommands.commandTable[opcode].execute(this);
	}while(halted != true);
	PathCommands.traceOn=false;
    }

    private final void runFrom(BytecodeVm source,int start)
    {
	int opcode;
	halted=false;
	cursor=start;
	do	{
	    opcode=data[cursor++];
	    // Passes this VM as the first copyArgs argument and the given VM as the second, starting
	    // at the contour's index instead of zero.
	    PathCommands.commandTable[opcode].copyArgs(this,source);
	}
	while(halted != true);
    }

    private final void grow()
    {
	// The old capacity values are copied into a new array that is 16 slots longer.
	grownData=new int[capacity+16];
	System.arraycopy(data,0,grownData,0,capacity);
	data=grownData;
	capacity+=16;
    }

    public final void runContour(Outline contour,BytecodeVm source)
    {
	runFrom(source,contour.getIndex());
    }

    public final OutlineList getOutlines()
    {
	return outlines;
    }

    public final VertexList getPoints()
    {
	return points;
    }

    public final int getCursor()
    {
	return cursor;
    }

    public final void setContour(Outline o)
    {
	this.contour=o;
    }
    
    public final Outline getContour()
    {
	return contour;
    }

    public final void setHalted(boolean value)
    {
	this.halted=value;
    }
}
