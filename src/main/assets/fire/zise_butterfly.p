# placeholder particle effect for the libGDX stand-in (no renderer here)
duration=1000
continuous=false
