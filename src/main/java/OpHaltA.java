/**
 * Opcode that halts the running machine, and during a copy writes opcode 6 to the target and halts
 * the source.
 */
public final class OpHaltA extends PathCommand
{
    public OpHaltA(int id,String name)
    {
	super(id,name);
    }

    public final void execute(BytecodeVm process)
    {
	if(PathCommands.traceOn | PathCommands.debugOn)super.traceExecute();
	process.setHalted(true);
    }

    public final void copyArgs(BytecodeVm source,BytecodeVm target){
	target.write(6);
	source.setHalted(true);
    }
}
