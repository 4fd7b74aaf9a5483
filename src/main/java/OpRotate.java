public final class OpRotate extends PathCommand
{
    public OpRotate(int id,String name) 
    {
	super(id,name);
    }

    public final void execute(BytecodeVm process) 
    {
	if(PathCommands.traceOn | PathCommands.debugOn)super.traceExecute();
	Outline o=process.getContour();
	int numSegments=o.getSegmentCount();
	// With no segments the contour is left unchanged and not added to the buffer.
	if(numSegments>0){
	    /*--Copy the vertex of the last segment into the first segment. */
	    Vertex v=o.getSegment(numSegments-1).getEndPoint();
	    process.getContour().getSegment(0).setStartPoint(v);
	    /*-Add the contour to the outlines:  */
	    process.getOutlines().add(process.getContour());
	}
    }

    public final void copyArgs(BytecodeVm source,BytecodeVm target) 
    {
	// Writes 8, then halts the source so runFrom stops after this opcode.
	target.write(8);
	source.setHalted(true);
    }
}
