/**
 * Halts the machine when executed, and when copying writes opcode 6 to the target and sets halted
 * on the source.
 */
public final class OpHaltB extends PathCommand
{
    public OpHaltB(int id,String name) 
    {
	super(id,name);
    }

    public final void execute(BytecodeVm process) 
    {
	if(PathCommands.traceOn | PathCommands.debugOn)super.traceExecute();
	process.setHalted(true);
    }

    public final void copyArgs(BytecodeVm source,BytecodeVm target) 
    {
	target.write(6);
	source.setHalted(true);
    }
}
